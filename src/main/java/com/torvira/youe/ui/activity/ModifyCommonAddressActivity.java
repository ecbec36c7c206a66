/*
 * Edits one saved common address received under "commonBean", or adds it instead when its stored
 * address is the literal "[点击设置]". initViewsAndEvents fills the title, icon and details from the
 * saved bean and seeds a ChooseAddressBean with its address, region code and coordinates.
 * Event-bus events then update the choice: code 1007 carries an icon from ChooseIconPopUpwindow,
 * and 1010 carries a ChooseAddressBean. Each event starts an AMap reverse geocode, and its
 * callback refreshes the region code. Confirming the dialog calls submit, which sends an add or
 * modify request only when that region code is non-empty.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.okhttputils.ARequest;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.CommonAddressBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.popupwindow.ChooseIconPopUpwindow;

import rx.Subscription;

public class ModifyCommonAddressActivity extends BaseMvpActivity implements PopupWindow.OnDismissListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_details)
    TextView etDetails;
    @BindView(R.id.iv_icon)
    ImageView ivChange;


    private ChooseIconPopUpwindow mChooseIconPopUpwindow;
    private CommonAddressBean bean;
    /**
     * Coordinates that modifyAddress sends. They start from the saved bean, and each 1010 event
     * replaces them.
     */
    private String lon;
    private String lat;
    /**
     * The saved address as received. submit compares it to choose between adding and modifying.
     */
    private String address;
    /**
     * The add or modify request in flight, which onDestroy unsubscribes.
     */
    private Subscription mSubscription;
    /**
     * Current pick. Its region code gates both requests, and addAddress sends its address,
     * coordinates and code.
     */
    private ChooseAddressBean mAddressBean;
    /**
     * Icon location sent with either request. It comes from the saved bean, a reserved nickname,
     * or a 1007 event.
     */
    private String addr_url;
    private CustomDialog mCustomDialog = null;
    private GeocodeSearch geocodeSearch;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_common_address;
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // onEventComming calls geocodeSearch, so it must exist before any event is handled.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        mAddressBean = new ChooseAddressBean();
        try {
            initTitle(true, true, false, false, true, R.mipmap.back, "修改常用地址", -1, "", getString(R.string.common_address_modify_ok));
            registBack();
            // bean is set in getBundleExtras. If it is null this line throws, and the catch leaves
            // the form empty.
            if (bean.getAddr_url() != null) {
                addr_url = bean.getAddr_url();
                ImageLoader.load(mContext, bean.getAddr_url(), ivChange);
            }
            if (bean.getAddr_nickname() != null) {
                etTitle.setText(bean.getAddr_nickname());
            }
            if (bean.getAddress() != null) {
                etDetails.setText(bean.getAddress());
                mAddressBean.setAddress_detail(bean.getAddress());
            }
            // A nickname matching either of these two values locks the icon and title and replaces
            // addr_url with a fixed icon, overriding any saved one. A null nickname throws here,
            // which skips the region code and coordinates below.
            if (bean.getAddr_nickname().equals("家") || bean.getAddr_nickname().equals("公司")) {
                ivChange.setEnabled(false);
                etTitle.setEnabled(false);
                if (bean.getAddr_nickname().equals("家")) {
                    ivChange.setImageResource(R.mipmap.choose_icon_home);
                    addr_url = ARequest.at("http://203.0.113.1:8081/icon/choose_icon_home.png");
                }
                if (bean.getAddr_nickname().equals("公司")) {
                    ivChange.setImageResource(R.mipmap.choose_icon_house);
                    addr_url = ARequest.at("http://203.0.113.1:8081/icon/choose_icon_house.png");
                }
            }
            if (bean.getRegion_code() != null) {
                mAddressBean.setAdCode(bean.getRegion_code());
            }
            if (bean.getLon() != null) {
                lon = bean.getLon();
                mAddressBean.setLon(lon);
            }
            if (bean.getLat() != null) {
                lat = bean.getLat();
                mAddressBean.setLat(lat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.right_tv, R.id.iv_icon, R.id.et_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_tv://完成
                // Nothing is sent until the user confirms. The dialog's cancel button only
                // dismisses it.
                mCustomDialog = new CustomDialog(mContext, getString(R.string.dialog_sure_modify),
                        null, getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCustomDialog.dismiss();
                        submit();
                    }
                }, getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCustomDialog.dismiss();
                    }
                });
                mCustomDialog.show();
                break;
            case R.id.iv_icon://设置图标路径
                mChooseIconPopUpwindow = new ChooseIconPopUpwindow(mContext);
                // closeLight here pairs with openLight in onDismiss, which runs when the popup
                // closes.
                closeLight();
                mChooseIconPopUpwindow.setOnDismissListener(this);
                mChooseIconPopUpwindow.showAtBottom(this);
                break;

            case R.id.et_details:
                // No result is awaited here. The pick comes back through onEventComming as code
                // 1010.
                readyGo(SearchChooseAddressActivity.class);
                break;
            default:
                break;
        }
    }

    private void submit() {
        // The check uses the address from the extras, not the edited details text, so a new entry
        // stays in add mode after an address is picked.
        if (address.equals("[点击设置]")) {
            if (mAddressBean != null) {
                addAddress();
            } else {
                tip("请设置地址");
            }
        } else {
            modifyAddress();
        }
    }

    private void addAddress() {
        // A region code is required, from either the saved bean or the reverse geocode. Without
        // one, the user is asked to choose again.
        if (!TextUtils.isEmpty(mAddressBean.getAdCode()) && mAddressBean.getAdCode() != null) {
            mSubscription = RxManager.getInstance().doSubscribe1(
                    RetrofitHelper.getInstance().create().addCommonAddress(App.getInstance().mUserInfoBean.getEmployee_id()
                            , bean.getAddr_nickname(), mAddressBean.getAddress(), addr_url, mAddressBean.
                                    getLon(), mAddressBean.getLat(), mAddressBean.getAdCode())
                    , new RxSubscriber<Object>(mContext) {
                        @Override
                        protected void _onNext(Object o) {
                            hideL();
                            tip(R.string.add_success);
                            finish();
                        }

                        @Override
                        protected void _onError(String message) {
                            hideL();
                        }
                    });
        } else {
            tip("你选择的地址不规范,请重新选择后再添加");
        }
    }

    /**
     * 修改常用地址
     */
    private void modifyAddress() {
        // Unlike addAddress, this sends the edited title, the trimmed details text and the lon and
        // lat fields, along with the region code from mAddressBean.
        if (mAddressBean.getAdCode() != null && !TextUtils.isEmpty(mAddressBean.getAdCode()))
            mSubscription = RxManager.getInstance().doSubscribe1(
                    RetrofitHelper.getInstance().create().modifyCommonAddress(String.valueOf(bean.getID()),
                            etTitle.getText().toString(), etDetails.getText().toString().trim(), addr_url,
                            lon, lat, mAddressBean.getAdCode())
                    , new RxSubscriber<Object>(mContext) {
                        @Override
                        protected void _onNext(Object o) {
                            tip(R.string.modify_success);
                            finish();
                        }

                        @Override
                        protected void _onError(String message) {

                            // Errors are only logged, and the screen stays open.
                            Log.e("TAG", "错误信息 :" + message);

                        }
                    });
        else {
            tip("你选择的地址不规范,请重新选择后再添加");
        }
    }


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // When the extra is missing, address stays null and the log line's bean.toString throws.
        bean = (CommonAddressBean) extras.getSerializable("commonBean");
        if (bean != null) {
            address = bean.getAddress();
        }
        Logger.d("修改页面 bean :" + bean.toString());
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Code 1007 replaces the icon only when the event carries a non-null image location.
        if (eventCenter.getEventCode() == 1007) {
            ChooseIconPopUpwindow.ChooseIconBean bean =
                    (ChooseIconPopUpwindow.ChooseIconBean) eventCenter.getData();
            if (bean.getImg_url() != null) {
                addr_url = bean.getImg_url();
                Log.e("TAG", "modify_add_r_url=" + addr_url);
                ImageLoader.load(mContext, addr_url, ivChange);
            }
        } else if (eventCenter.getEventCode() == 1010) {
            if (eventCenter.getData() != null) {
                // Non-null data replaces the whole pick. The new bean's own region code stands
                // until the geocode callback overwrites it.
                mAddressBean = (ChooseAddressBean) eventCenter.getData();
            }
            Logger.d("搜索地址回传:" + mAddressBean.toString());
            if (mAddressBean.getAddress() != null) {
                etDetails.setText(mAddressBean.getAddress());
            }
            lon = mAddressBean.getLon();
            lat = mAddressBean.getLat();

        }
        // Runs after every event code, not only 1010, whenever the pick has both coordinates; a
        // non-numeric coordinate makes Double.valueOf throw. The query covers 200 meters around
        // the point and answers asynchronously in onRegeocodeSearched. A submit made before that
        // callback uses the older region code.
        if (!TextUtils.isEmpty(mAddressBean.getLat()) && !TextUtils.isEmpty(mAddressBean.getLon())) {
            LatLonPoint latLonPoint;
            latLonPoint = new LatLonPoint(Double.valueOf(mAddressBean.getLat())
                    , Double.valueOf(mAddressBean.getLon()));
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200
                    , GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Must stay true, because icon and address choices arrive only through onEventComming.
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * 消失监听事件
     */
    @Override
    public void onDismiss() {
        openLight();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // This is the region code that addAddress and modifyAddress check. It is written without
        // looking at the result code i.
        mAddressBean.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending request so its callbacks do not call tip or finish on a destroyed
        // screen.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
