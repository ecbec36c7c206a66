/*
 * Lets the user add a common address by choosing an icon and a place, then shows both on screen.
 * Choices come back as event-bus events: code 1007 carries the icon bean, and code 1010 carries
 * the address bean from SearchChooseAddressActivity. A 1010 event with latitude and longitude also
 * starts an asynchronous reverse-geocode, and onRegeocodeSearched writes the returned area code
 * into mAddressBean. The icon popup dims the screen when it opens, and onDismiss brings the light
 * back.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.ui.widgets.popupwindow.ChooseIconPopUpwindow;
import com.torvira.youe.util.ExampleUtil;

import butterknife.BindView;
import rx.Subscription;

/**
 * 添加常用地址
 */

public class AddCommonAddressActivity extends BaseMvpActivity implements PopupWindow.OnDismissListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.iv_add)
    ImageView ivChooseIcon;
    @BindView(R.id.et_set_name)
    EditText etSetName;
    @BindView(R.id.choose_address)
    TextView tvChooseAddress;
    private ChooseIconPopUpwindow mChooseIconPopUpwindow;
    private Subscription mSubscription;
    private CustomDialog mCustomDialog = null;
    /**
     * Icon image URL from the latest 1007 event.
     */
    private String addr_url;
    private GeocodeSearch geocodeSearch;
    /**
     * Set by a 1010 event; onRegeocodeSearched later adds the adCode to this same object.
     */
    private ChooseAddressBean mAddressBean;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleLeftIVAndMidTvAndRightTv(R.string.add_common_address, R.string.save_common_address);
        geocodeSearch = new GeocodeSearch(this);
        // The listener is set before any query is made, so results reach onRegeocodeSearched.
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Must be true, or onEventComming never receives the 1007 and 1010 events.
        return true;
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
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_common_address;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 1007) {
            ChooseIconPopUpwindow.ChooseIconBean iconBean = (ChooseIconPopUpwindow.ChooseIconBean) eventCenter.getData();
            // An icon bean without a URL is ignored, so the previous icon and addr_url stay.
            if (iconBean.getImg_url() != null) {
                addr_url = iconBean.getImg_url();
                Logger.d("add_r_url=" + addr_url);
                ImageLoader.load(mContext, addr_url, ivChooseIcon);
            }
        } else if (eventCenter.getEventCode() == 1010) {
            if (eventCenter.getData() != null) {
                // A 1010 event with null data keeps the previously chosen bean.
                mAddressBean = (ChooseAddressBean) eventCenter.getData();
            }
            Logger.d("搜索地址回传:" + mAddressBean.toString());
            if (mAddressBean.getName() != null) {
                tvChooseAddress.setText(mAddressBean.getName());
            }
            //根据地址 获取ADcode
            if(!TextUtils.isEmpty(mAddressBean.getLat()) && !TextUtils.isEmpty(mAddressBean.getLon())) {
                // Lat and lon are numeric strings; a non-numeric value throws
                // NumberFormatException from Double.valueOf.
                LatLonPoint point = new LatLonPoint(Double.valueOf(mAddressBean.getLat()), Double.valueOf(mAddressBean.getLon()));
                // Searches within 200 meters using AMAP coordinates, and the answer arrives in
                // onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            }
        }


    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    public void onClick(View view) {
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.choose_address://选择地址
                // The chosen address returns as a 1010 event, not as an activity result.
                readyGo(SearchChooseAddressActivity.class);
                break;
            case R.id.iv_add://选择图标
                // Makes a new popup on each tap, and onDismiss through this listener undoes the
                // closeLight dimming.
                mChooseIconPopUpwindow = new ChooseIconPopUpwindow(mContext);
                closeLight();
                mChooseIconPopUpwindow.setOnDismissListener(this);
                mChooseIconPopUpwindow.showAtBottom(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mChooseIconPopUpwindow != null) {
            // Lets the popup release its own resources when the screen closes.
            mChooseIconPopUpwindow.onDestory();
        }
        if (mSubscription != null && (!mSubscription.isUnsubscribed())) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDismiss() {
        openLight();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open icon popup first and consumes the key; every other key returns false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mChooseIconPopUpwindow != null && mChooseIconPopUpwindow.isShowing()) {
                mChooseIconPopUpwindow.dismiss();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return false;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A missing result or address leaves mAddressBean without an adCode.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        mAddressBean.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
    }

    /**
     * Only reverse queries are sent, so forward geocode results have nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
