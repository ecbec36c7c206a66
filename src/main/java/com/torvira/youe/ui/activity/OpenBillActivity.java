/*
 * Collects invoice request details for a set of orders and passes them to OpenBillPresenter.
 * getBundleExtras reads the chosen orders and total into order_ids and totalMoney.
 * initViewsAndEvents backs the pickup-address spinner with getDataResource and asks the presenter
 * for invoice locations for App.area_id; onResume asks again each time. getInvoiceLocationSuccess
 * refills that shared list. onClick switches the bill type, toggles self-pickup against mailing
 * (which sets express_type and which address is sent), opens the region and address pickers, or
 * calls submit. submit validates the fields in order before calling submitOpenBill. initData
 * dereferences mOpenBillPresenter, so registePresenter must run before it.
 */
package com.torvira.youe.ui.activity;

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
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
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

import rx.Observable;
import rx.Subscription;

public class OpenBillActivity extends BaseMvpActivity implements OpenBillContract.View{

    EditText etBillTitle;
    TextView tvZQAddress;
    TextView tvJFAddress;
    Spinner etZqDetailsAddress;
    ImageView ivOpen;
    View mSelfQu;
    View mJiFu;
    TextView tvPrice;
    EditText etLianXiRen;
    EditText etShouJianRen;
    EditText etJFDetailsAddress;
    TextView tvBillType;
    TextView tvBillType1;
    AutoLinearLayout allPayDuty;
    EditText etPayDutyNum;
    View linePayDuty;
    EditText et_bank;
    EditText et_account;
    EditText etMail;
    EditText edAddress;
    EditText edPhone;
    /**
     * Self-pickup toggle flipped by the iv_open click. When true, the pickup view is shown and the
     * mailing view is hidden.
     */
    private boolean isOpen = false;
    private double totalMoney;
    /**
     * Sent as-is to the presenter: "0" while mailing is chosen and "1" while self-pickup is on.
     */
    private String express_type = "0";
    /**
     * Orders passed in under the "xckp" extra. Their ids are joined into order_ids.
     */
    private ArrayList<OpenBillListBean> list;
    /**
     * Comma-joined order ids; for example, ids 12 and 34 give "12,34".
     */
    private String order_ids = "";
    private int type;
    /**
     * Mirrors isOpen. submit uses it to skip the mailing-address checks and to send piaozhi
     * instead of the region text.
     */
    private boolean mSelfQuIsShow = false;
    /**
     * This same list instance is handed to SpinnerAdapter, so clearing or adding to it and then
     * calling notifyDataSetChanged updates the spinner.
     */
    private List<String>    getDataResource = new ArrayList<>();
    private OpenBillPresenter mOpenBillPresenter;
    /**
     * Filled by getListCityInfo with addAll and never cleared, so results from repeated calls
     * accumulate.
     */
    private List<CityCommonBean> plateNumShorts = new ArrayList<>();
    private Subscription mSubscription;
    /**
     * Region whose code equals App.area_id, found by getListCityInfo. It stays null until a match
     * arrives, and onClick only passes it on when it is set.
     */
    private CityCommonBean bean;
    private List<BillCityBean> cityCommonBeanList;
    /**
     * Text of the spinner item last selected. It stays null until the spinner reports a selection.
     */
    private String piaozhi;
    private CustomDialog billSuccessDialog;
    /**
     * Created on first use and reused on later picker clicks.
     */
    private OptionsPickerView pvOptions;
    private SpinnerAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Any exception in setup is printed and swallowed, which skips the remaining setup steps.
        try{
            initTitleLeftIVAndMidTv(R.string.bill_reim);
            initData();
            // Uses Java's double-to-string conversion, so a total of 100 shows as "￥100.0".
            tvPrice.setText("￥" + totalMoney);
            // The recipient field gets a phone keypad because submit checks it with
            // CheckUtils.checkMobile.
            etShouJianRen.setInputType(InputType.TYPE_CLASS_PHONE);
            // Starts with the first bill type selected, so the tax-number row is visible and
            // required.
            setBillType(true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    private void initData() {
        // Builds the spinner over getDataResource and records each selection into piaozhi, then
        // requests the pickup locations; the reply arrives in getInvoiceLocationSuccess.
        cityCommonBeanList =new ArrayList<>();
        adapter = new SpinnerAdapter(OpenBillActivity.this,getDataResource);
        etZqDetailsAddress.setAdapter(adapter);
        etZqDetailsAddress.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes getDataResource directly, which is valid because the
                // adapter is backed by that list.
                piaozhi = getDataResource.get(position);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mOpenBillPresenter.getInvoiceLocation(App.area_id);
    }

    /**
     * 设置单据类型
     */
    private void setBillType(boolean state) {
        // true selects tvBillType and shows the tax-number row and its divider; false selects
        // tvBillType1 and hides both. submit requires a tax number only while tvBillType is
        // selected.
        if (state) {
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
    @Override
    protected BasePresenter registePresenter() {
        // Kept in a field because initData, onResume, onClick and submit call the presenter
        // directly.
        mOpenBillPresenter = new OpenBillPresenter(mContext,this);
        return mOpenBillPresenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        try{
            // Reads the orders, the total ("money") and "type" (default 0). Any exception here is
            // printed and swallowed.
            list = (ArrayList<OpenBillListBean>)extras.getSerializable("xckp");
            totalMoney = extras.getDouble("money");
            type = extras.getInt("type",0);
            TLog.d("TAG", "choose size = " + list.size() + ", money=" + totalMoney);
            StringBuilder order_ids = new StringBuilder();
            if (list != null) {
                for (OpenBillListBean ob : list) {
                    order_ids.append(String.valueOf(ob.getOrder_id()));
                    order_ids.append(",");
                }
            }
            // Drops the trailing comma, so "12,34," becomes "12,34".
            this.order_ids = order_ids.toString().substring(0, order_ids.toString().length() - 1);
            TLog.d("TAG","order_ids="+this.order_ids);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void onClick(View view) {
        // Dispatches on the clicked view id; OpenBillActivity_ViewBinding attaches this method to
        // the clickable views.
        switch (view.getId()) {
            case R.id.txt_bill_type:
                setBillType(true);
                break;
            case R.id.txt_bill_type1:
                setBillType(false);
                break;
            case R.id.choose_jf_address:

                // Opens container page 12 with page_type 3 and sets App.billOrUp to 1. When a
                // region is known, it also passes it as "beanFor" and sets the preference flag
                // first.
                App.billOrUp = 1;
                if(bean != null){
                    Bundle bundle = new Bundle();
                    bundle.putInt("page_type",3);
                    bundle.putSerializable("beanFor",bean);
                    saveToSp();
                    readyGoContainerWithBundle(12,bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt("page_type",3);
                    readyGoContainerWithBundle(12,bundle);
                }
                break;
            case R.id.id_choose_jisong_address://选择寄票地址
                // The picker is refilled from the presenter's address data on each click and reset
                // to the first entry of every level.
                AddressXmlParserHandler handler = mOpenBillPresenter.getChooseAddressFadeData();
                //条件选择器
                if (pvOptions == null) {
                    pvOptions = new OptionsPickerView(mContext);
                }
                pvOptions.setPicker(handler.getProvinceItemsName(), handler.getCityItemsName(), handler.getDistinctItemsName(), true);
                pvOptions.setCyclic(false,false,false);//设置三级联动属性
                pvOptions.setSelectOptions(0,0,0);

                //设置选择的三级单位
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                            //返回的分别是三个级别的选中位置
                            String tx1 = handler.getProvinceItemsName().get(options1);
                        String  tx2 = handler.getCityItemsName().get(options1).get(option2);
                        String  tx3 = handler.getDistinctItemsName().get(options1).get(option2).get(options3);
                            TLog.d("tag","address = " + tx1 + "  " + tx2 + "  " + tx3);
                        // The chosen names are shown joined by single spaces; submit sends this
                        // text as the region when mailing.
                        tvJFAddress.setText(TextUtils.concat(tx1," ",tx2," ",tx3));

                    }
                });

                pvOptions.show();

                break;
            case R.id.iv_open://自提
                // Flips between self-pickup and mailing, switching express_type, the visible
                // address section and mSelfQuIsShow together.
                isOpen = !isOpen;
                ivOpen.setSelected(isOpen);
                if (isOpen) {
                    // Shows the pickup area name held in App.qu.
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
            case R.id.submit://申请开发票
                submit();
                break;
        }
    }

    private void saveToSp() {
        // Writes isFrom=true into the "beanFor" preferences with commit, which saves synchronously
        // before the next page opens.
        SharedPreferences bean = getSharedPreferences("beanFor", Context.MODE_PRIVATE);
        bean.edit().putBoolean("isFrom",true).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests pickup locations for the current App.area_id each time the activity resumes,
        // so a changed area is picked up.
        mOpenBillPresenter.getInvoiceLocation(App.area_id);
        adapter.notifyDataSetChanged();
    }

    /**
     * 提交当前开票
     */
    private void submit() {
        // Each check runs in order, and the first failure shows its prompt and stops. The mailing
        // detail address and region are only required when self-pickup is off.
        if (CommonUtils.isEmpty(etBillTitle.getText().toString().trim())) {
            tip("请填写发票抬头");
        } else if (tvBillType.isSelected() && TextUtils.isEmpty(etPayDutyNum.getText().toString().trim())) {
            tip("请填写纳税人识别号");
        } else if(CommonUtils.isEmpty(edAddress.getText().toString().trim())){
            tip("请填写地址");
        } else if(CommonUtils.isEmpty(edPhone.getText().toString().trim())){
            tip("请填写电话");
        } else if (CommonUtils.isEmpty(etLianXiRen.getText().toString().trim())) {
            tip("请填写联系人");
        } else if (CommonUtils.isEmpty(etShouJianRen.getText().toString().trim())) {
            tip("请填写收件人");
        } else if (!CheckUtils.checkMobile(mContext, etShouJianRen.getText().toString().trim())) {
        } else if (TextUtils.isEmpty(etMail.getText().toString().trim())) {
            tip("请填写电子邮箱");
        }else if(!mSelfQuIsShow && CommonUtils.isEmpty(etJFDetailsAddress.getText().toString().trim())){
            tip("请填写详细地址");
        } else if (!mSelfQuIsShow && CommonUtils.isEmpty(tvJFAddress.getText().toString().trim())) {
            tip("请选择所在地区");
        } else {
            // Sends piaozhi as the address when self-pickup is on, otherwise the picked region
            // text. Empty bank and account fields are sent as null. The other fixed arguments are
            // passed as literals.
            mOpenBillPresenter.submitOpenBill(App.getInstance().mUserInfoBean.getEmployee_id(), order_ids
                    , null, etBillTitle.getText().toString().trim(), "申请发票"
                    , String.valueOf(totalMoney), "0", null, null, express_type, etLianXiRen.getText().toString().trim(),
                    mSelfQuIsShow ? piaozhi : tvJFAddress.getText().toString().trim(),etJFDetailsAddress.getText().toString().trim(),
                    etShouJianRen.getText().toString().trim(), type, etPayDutyNum.getText().toString().trim(), etMail.getText().toString().trim(),
                    !TextUtils.isEmpty(et_bank.getText().toString())? et_bank.getText().toString():null,
                    !TextUtils.isEmpty(et_account.getText().toString())?et_account.getText().toString():null,
                    edAddress.getText().toString(),
                    edPhone.getText().toString()
                    );
        }
    }

    @Override
    public void onSubmitSuccess(String msg) {
        //开票成功
        billSuccessDialog = new CustomDialog(mContext, "开发票:", msg, "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billSuccessDialog.dismiss();
                finish();
            }
        });
        billSuccessDialog.show();
    }

    @Override
    public void onSubmitFailed(String msg) {
        // On failure, the server message is shown as a tip.
        tip(msg);
    }

    @Override
    public void getInvoiceLocationSuccess(Object obj) {
        // Both lists are cleared first so repeated replies do not duplicate entries.
        if(cityCommonBeanList!=null){
            cityCommonBeanList.clear();
            getDataResource.clear();
        }
        if(obj!=null){
            // The reply is cast to a list of BillCityBean, and each entry's address becomes one
            // spinner line.
            cityCommonBeanList.addAll((List<BillCityBean>) obj);
            if(cityCommonBeanList.size()>0){
                for (BillCityBean quBean:cityCommonBeanList){
                    getDataResource.add(quBean.getAddress());
                }
                tvZQAddress.setText(App.qu);
            }else {
                App.qu = "请选择所在地区";
                tvZQAddress.setText(App.qu);
                getDataResource.add("您所选择区域没有取发票区,请重新选择");
                if(isOpen)  tip("您所选择区域没有取发票区,请重新选择");
            }
            // Refreshes the spinner after the shared list has changed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // Custom enter and exit transitions are off, so the null mode below is not used.
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        // KitKat translucency is on while status-bar translucency is off.
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout whose views OpenBillActivity_ViewBinding looks up by id.
        return R.layout.activity_open_bill;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. It fills the view fields and attaches the click listeners
        // through OpenBillActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    public void getListCityInfo(String regionCode) {
        // Clears the previous match, then requests the city list for regionCode with "2". Every
        // result is appended to plateNumShorts, and bean is set to the entry whose region code
        // equals App.area_id; if several match, the last one wins.
        bean = null;
        Observable observable = RetrofitHelper.getInstance().create()
                .getCityList(regionCode, "2");
        mSubscription = RxManager.getInstance().doSubscribe1(observable,
                new RxSubscriber<List<CityCommonBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CityCommonBean> cityBeanList) {
                        plateNumShorts.addAll(cityBeanList);
                        for (int i=0;i<cityBeanList.size();i++){
                            if(App.area_id.equals(cityBeanList.get(i).getRegion_code())){
                                bean =  cityBeanList.get(i);
                            }
                        }
                    }

                    // Errors are ignored, so bean stays null when the request fails.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
