/*
 * Screen for requesting an invoice for a set of orders passed in by the caller. getBundleExtras
 * reads the chosen orders and the total amount and joins the order ids. initViewsAndEvents shows
 * the price, starts on the company invoice form and asks the presenter for the pickup locations of
 * App.area_id; getInvoiceLocationSuccess turns the reply into spinner entries. onClick switches
 * between the company and personal forms and between mailing (express_type "0") and self-pickup
 * ("1"). It also opens the region picker or the address screen, or runs submit, which validates
 * the form and hands it to the presenter, whose answer comes back through onSubmitSuccess or
 * onSubmitFailed.
 */
package com.torvira.youe.citycar.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.BillCityBean;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.model.bean.OpenBillListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.OpenBillPresenter;
import com.torvira.youe.presenter.contract.OpenBillContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.SpinnerAdapter;
import com.torvira.youe.ui.widgets.AddressXmlParserHandler;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 开发票
 */
public class SpecialOpenBillActivity extends BaseMvpActivity implements OpenBillContract.View {

    /**
     * Form views: submit reads the text fields, setBillType toggles the two type tabs and the
     * tax-id row, and the self-pickup switch swaps mSelfQu and mJiFu.
     */
    TextView tvBillType;
    TextView tvBillType1;
    EditText etBillTitle;
    AutoLinearLayout allPayDuty;
    View linePayDuty;
    EditText etPayDutyNum;
    EditText etLianXiRen;
    EditText etShouJianRen;
    EditText etMail;
    TextView tvJFAddress;
    EditText etJFDetailsAddress;
    ImageView ivOpen;
    TextView tvZQAddress;
    Spinner etZqDetailsAddress;
    View mSelfQu;
    View mJiFu;
    EditText et_bank;
    EditText et_account;
    TextView tvPrice;

    /**
     * Self-pickup switch state; flipped by iv_open and kept in step with express_type.
     */
    private boolean isOpen = false;

    /**
     * Delivery mode sent with the request: "0" while mailing, "1" once iv_open turns self-pickup
     * on.
     */
    private String express_type = "0";
    /**
     * Comma-joined order ids built by getBundleExtras and sent by submit.
     */
    private String order_ids = "";
    private boolean mSelfQuIsShow = false;


    /**
     * Spinner entries: one pickup address per location returned by the presenter, or a single
     * notice when there are none.
     */
    private List<String> getDataResource = new ArrayList<>();
    private SpinnerAdapter adapter;
    /**
     * Text of the spinner entry last selected; submit sends it as the region when self-pickup is
     * on.
     */
    private String piaozhi;
    /**
     * Each getListCityInfo reply is appended here.
     */
    private List<CityCommonBean> plateNumShorts = new ArrayList<>();

    private Subscription mSubscription;
    /**
     * The city entry whose region code equals App.area_id, as found by getListCityInfo; when it is
     * set, choosing the mailing address passes it on.
     */
    private CityCommonBean bean;

    /**
     * Orders and total amount read from the launching extras by getBundleExtras.
     */
    private ArrayList<OpenBillListBean> list;
    private double totalMoney;

    /**
     * Fixed switches for the base activity: no event bus registration, no loading view and no
     * transition override.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Butter Knife binds this activity's views right after the base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_open_bill;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Any exception during setup is only printed, so the screen still opens with whatever
        // steps completed.
        try {
            initTitleLeftIVAndMidTv(R.string.bill_reim);
            initData();
            // totalMoney is a double, so the amount shows in Java's default form; for example 25.5
            // becomes "￥25.5" and 30 becomes "￥30.0".
            tvPrice.setText("￥" + totalMoney);
            // The recipient field takes phone input, matching the checkMobile test in submit.
            etShouJianRen.setInputType(InputType.TYPE_CLASS_PHONE);
            // Starts on the company form, with the tax-id row shown.
            setBillType(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pickup locations from the last getInvoiceLocationSuccess; getDataResource holds their
     * addresses in the same order.
     */
    private List<BillCityBean> cityCommonBeanList;

    private void initData() {
        cityCommonBeanList = new ArrayList<>();

        // Changes to getDataResource are followed by notifyDataSetChanged in
        // getInvoiceLocationSuccess and onResume.
        adapter = new SpinnerAdapter(this, getDataResource);//getDataResource为集合数据
        etZqDetailsAddress.setAdapter(adapter);//关联适配器
        etZqDetailsAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A selection only records the chosen address text; position indexes getDataResource,
            // the list the adapter was built on.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //记录选中的取票地址
                piaozhi = getDataResource.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Asks for the pickup locations of the current area; the reply arrives in
        // getInvoiceLocationSuccess.
        mOpenBillPresenter.getInvoiceLocation(App.area_id);
    }

    /**
     * true selects the company tab and shows the tax-id row; false selects the personal tab and
     * hides it. submit reads tvBillType's selected state to decide whether the tax id is required.
     */
    private void setBillType(boolean isBillType) {
        if (isBillType) {
            tvBillType.setSelected(true);
            tvBillType1.setSelected(false);
            allPayDuty.setVisibility(View.VISIBLE);
            linePayDuty.setVisibility(View.VISIBLE);
        } else {
            tvBillType.setSelected(false);
            tvBillType1.setSelected(true);
            allPayDuty.setVisibility(View.GONE);
            linePayDuty.setVisibility(View.GONE);
        }
    }


    private OpenBillPresenter mOpenBillPresenter;

    @Override
    protected BasePresenter registePresenter() {
        // The presenter is kept in a field because initData, onResume, onClick and submit call it
        // directly.
        mOpenBillPresenter = new OpenBillPresenter(mContext, this);
        return mOpenBillPresenter;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        try {
            // Expects a serialized list of orders under "xckp" and the total under "money".
            list = (ArrayList<OpenBillListBean>) extras.getSerializable("xckp");
            totalMoney = extras.getDouble("money");
            Logger.d("choose size = " + list.size() + ", money=" + totalMoney);
            StringBuffer buffer = new StringBuffer();
            if (list != null)
                for (OpenBillListBean bean : list) {
                    buffer.append(String.valueOf(bean.getOrder_id()));
                    buffer.append(",");
                }
            // Each id is followed by a comma and the last character is cut off; for example, ids
            // 12 and 34 give "12,34," and then "12,34".
            order_ids = buffer.toString().substring(0, buffer.toString().length() - 1);
            Logger.d("order_ids=" + order_ids);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles taps on the form's controls by view id; ids not listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_bill_type:
                setBillType(true);//单位
                break;
            case R.id.txt_bill_type1://个人
                setBillType(false);
                break;
            case R.id.submit:
                submit();
                break;
            case R.id.choose_jf_address://邮寄
                App.billOrUp = 1;
                // When the matching city entry is known it goes with the request, and the isFrom
                // flag is saved before leaving.
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("page_type", 3);
                    bundle.putSerializable("beanFor", bean);
                    saveToSp();
                    readyGoContainerWithBundle(12, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("page_type", 3);
                    readyGoContainerWithBundle(12, bundle);
                }
                break;
            case R.id.id_choose_jisong_address:
                //选择邮寄所在城市的地址
                final AddressXmlParserHandler handler = mOpenBillPresenter.getChooseAddressFadeData();
                // The picker is created on first use and reused; setPicker reloads its data every
                // time it opens.
                if (null == pvOptions)
                    pvOptions = new OptionsPickerView<>(mContext);
                pvOptions.setPicker(handler.getProvinceItemsName(),
                        handler.getCityItemsName(),
                        handler.getDistinctItemsName(),
                        true);
                pvOptions.setCyclic(false, false, false);
                // Opens on the first province, city and district.
                pvOptions.setSelectOptions(0, 0, 0);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The three indexes walk nested lists: the city list under the chosen
                        // province, then the district list under the chosen city.
                        String province = handler.getProvinceItemsName().get(options1);
                        String city = handler.getCityItemsName().get(options1).get(option2);
                        String distinct = handler.getDistinctItemsName().get(options1).get(option2).get(options3);
                        Logger.d("address = " + province + "  " + city + "  " + distinct);
                        tvJFAddress.setText(province + " " + city + " " + distinct);
                    }
                });
                pvOptions.show();
                break;
            case R.id.iv_open://是否上门自取
                // Turning self-pickup on shows the pickup panel with App.qu and sets express_type
                // to "1"; turning it off restores the mailing panel and "0".
                isOpen = !isOpen;
                ivOpen.setSelected(isOpen);
                if (isOpen) {
                    tvZQAddress.setText(App.qu);
                    express_type = "1";
                    mSelfQu.setVisibility(View.VISIBLE);
                    mSelfQuIsShow = true;
                    mJiFu.setVisibility(View.GONE);
                } else {
                    express_type = "0";
                    mSelfQu.setVisibility(View.GONE);
                    mSelfQuIsShow = false;
                    mJiFu.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private OptionsPickerView pvOptions;

    private CustomDialog billSuccessDialog;

    /**
     * Writes isFrom=true to the private "beanFor" preferences; commit writes synchronously before
     * the next screen starts.
     */
    private void saveToSp() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("beanFor", Context.MODE_PRIVATE);//实例化SharedPreferences对象
        SharedPreferences.Editor mEditor = sharedPreferences.edit();//实例化SharedPreferences.Editor对象
        mEditor.putBoolean("isFrom", true);
        mEditor.commit();//提交

    }


    //网络请求选取的区域的取发票请求
    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the pickup locations on each resume with the current App.area_id, so any change
        // to it since the last request is picked up. This needs the adapter that initData creates.
        mOpenBillPresenter.getInvoiceLocation(App.area_id);
        adapter.notifyDataSetChanged();


    }

    private void submit() {
        // Checks stop at the first missing or invalid field and show one tip. The order is title,
        // tax id (company form only), contact, recipient, the recipient's phone format, email,
        // then the two mailing-address fields.
        if (CommonUtils.isEmpty(etBillTitle.getText().toString().trim())) {
            tip("没有填写发票抬头");
            return;
        }
        if (tvBillType.isSelected() && TextUtils.isEmpty(etPayDutyNum.getText().toString().trim())) {
            tip("请填写纳税人识别号");
            return;
        }
        if (CommonUtils.isEmpty(etLianXiRen.getText().toString().trim())) {
            tip("请填写联系人");
            return;
        }
        if (CommonUtils.isEmpty(etShouJianRen.getText().toString().trim())) {
            tip("请填写收件人");
            return;
        }


        if (!CheckUtils.checkMobile(mContext, etShouJianRen.getText().toString().trim()))
            return;

        if (TextUtils.isEmpty(etMail.getText().toString().trim())) {
            tip("请填写电子邮箱");
            return;
        }
        // The address checks apply only in mail mode, when express_type is "0".
        if ("0".equals(express_type) && CommonUtils.isEmpty(etJFDetailsAddress.getText().toString().trim())) {
            tip("请填写上门自取详细地址");
            return;
        }
        if ("0".equals(express_type) && CommonUtils.isEmpty(tvJFAddress.getText().toString().trim())) {
            tip("请选择所在地区");
            return;
        }
        // The region argument is the selected pickup address in self-pickup mode and the picked
        // province, city and district otherwise; empty bank and account fields are sent as null.
        mOpenBillPresenter.submitOpenBill(App.getInstance().mUserInfoBean.getEmployee_id(),
                order_ids,
                null,
                etBillTitle.getText().toString().trim(),
                "申请发票",
                String.valueOf(totalMoney),
                "0",
                null,
                null,
                express_type,
                etLianXiRen.getText().toString().trim(),
                "1".equals(express_type) ? piaozhi : tvJFAddress.getText().toString().trim(),//region
                etJFDetailsAddress.getText().toString().trim(),
                etShouJianRen.getText().toString().trim(),
                2,
                etPayDutyNum.getText().toString().trim(),
                etMail.getText().toString().trim(),
                !TextUtils.isEmpty(et_bank.getText().toString()) ? et_bank.getText().toString() : null,
                !TextUtils.isEmpty(et_account.getText().toString()) ? et_account.getText().toString() : null,
                "",
                ""
        );

    }

    // 开票成功
    @Override
    public void onSubmitSuccess(String pro) {
        // The dialog's button dismisses it and closes this screen.
        billSuccessDialog = new CustomDialog(mContext, "开发票:", pro, "好的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billSuccessDialog.dismiss();
                finish();
            }
        });
        billSuccessDialog.show();
    }

    @Override
    public void onSubmitFailed(String pro) {
        tip(pro);
    }

    @Override
    public void getInvoiceLocationSuccess(Object data) {
        // Both lists are rebuilt from scratch on every reply, so repeated requests from onResume
        // do not duplicate entries.
        if (cityCommonBeanList != null) {
            cityCommonBeanList.clear();
            getDataResource.clear();
        }
        if (data != null) {

            cityCommonBeanList.addAll((List<BillCityBean>)data);
            if (cityCommonBeanList.size() > 0) {
                for (BillCityBean comBean : cityCommonBeanList) {
                    getDataResource.add(comBean.getAddress());
                }
                tvZQAddress.setText(App.qu);
            } else {//当前区域没有取发票区
                App.qu = "请选择所在地区";
                tvZQAddress.setText(App.qu);
                String noOpenBills = "您所选择区域没有取发票区,请重新选择";
                getDataResource.add(noOpenBills);
                if (isOpen) {
                    tip(noOpenBills);
                }
            }
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Requests the city list for region_code and keeps the entry matching App.area_id in bean. Any
     * earlier bean is dropped first, so it stays null until the reply arrives, if nothing matches,
     * or if the request fails.
     */
    public void getListCityInfo(String region_code) {
        if (bean != null) {//选择的区域发生改变的时候
            bean = null;
        }
        mSubscription = RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().getCityList(region_code, "2"),
                new RxSubscriber<List<CityCommonBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CityCommonBean> bean) {

                        // If several entries match App.area_id, the last one wins.
                        plateNumShorts.addAll(bean);
                        for (int i = 0; i < bean.size(); i++) {
                            if (App.area_id.equals(bean.get(i).getRegion_code())) {
                                SpecialOpenBillActivity.this.bean = bean.get(i);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String st) {

                    }
                });


    }

}
