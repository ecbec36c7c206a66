/*
 * Confirmation screen for booking a ride. It builds tabbed pages from the extras it receives: a
 * carpool page when a HomeAddressBean arrives, or a city-car page when a SpecialHomeAddressBean
 * arrives, plus a phone-booking page in every case. At start it also fetches the dispatch phone
 * number from the system config endpoint into phoneCall. Tapping the call_car view shows a confirm
 * dialog that requests CALL_PHONE, and the base class's hasPermission callback then dials the
 * stored number. The request is registered with addSubscribe and released in onDestroy.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.base.BaseFragment;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ResourceUtil;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.citycar.model.SpecialHomeAddressBean;
import com.torvira.youe.citycar.view.fragment.CityCarConfirmFragment;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.MainPageAdapter;
import com.torvira.youe.ui.fragment.main.PhoneCarConfirmUseFragment;
import com.torvira.youe.ui.fragment.main.SpellConfirmUseCarFragment;

import java.util.ArrayList;
import java.util.List;

public class ConfirmUseCarActivity extends BaseMvpActivity {

    /**
     * Extra key for the serialized HomeAddressBean, read in getBundleExtras only when no "which"
     * extra is present.
     */
    public static final String HOME_ADDRESS_KEY = "HOME_ADDRESS_KEY";
    /**
     * Extra key for the type string passed to the carpool fragment; it defaults to an empty string
     * when absent.
     */
    public static final String NOW_OR_YUYUE = "NOW_OR_YUYUE";

    TabLayout mTabLayout;

    ViewPager mViewPager;
    private MainPageAdapter mAdapter;
    private List<BaseFragment> mFragments = new ArrayList<BaseFragment>();
    private List<String> titles = new ArrayList<String>();
    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private CustomDialog phoneCallCarDialog;
    /**
     * Number taken from the "dhjc_tel" config entry; it stays null until that request succeeds.
     */
    private String phoneCall;
    private String type;
    private String carpool_time_config;
    private HomeAddressBean mHomeAddressBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_use_car;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Drops the window background, so the layout itself must paint everything behind the
        // pages.
        getWindow().setBackgroundDrawable(null);
        // Any exception during setup is only printed, so a failure part way through skips the
        // later steps, such as the message-icon listener and the phone number request.
        try {
            initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.confirm_use_car),
                    R.mipmap.main_message, "", "");
            // Reads the fields filled by getBundleExtras, so those extras must already be parsed
            // when this runs.
            initViewPager();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            right_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Passes 1 under Container_Key to ContainerActivity for the message icon;
                    // ContainerActivity decides which content that value selects.
                    bundle.putInt("Container_Key", 1);
                    readyGo(ContainerActivity.class, bundle);
                }
            });
            getCallPhoneCarNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCallPhoneCarNumber() {
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().getSystemConfigBean("dhjc_tel")
                , new RxSubscriber<List<SysConfigBean>>(mContext) {
                    @Override
                    protected void _onNext(List<SysConfigBean> sysConfigBeans) {
                        // An empty list leaves phoneCall unchanged, and only the first entry's
                        // value is used when several come back.
                        if (sysConfigBeans.size() > 0) {
                            SysConfigBean sysConfigBean = sysConfigBeans.get(0);
                            phoneCall = sysConfigBean.getValue();
                            Logger.d("phontCall=" + phoneCall);
                        }
                    }

                    // Errors are ignored, so phoneCall stays null and a later tap on call_car only
                    // shows the empty-number tip.
                    @Override
                    protected void _onError(String message) {
                    }
                })
        );
    }

    private void initViewPager() {
        try {
            // getBundleExtras sets at most one of the two beans, so normally one route page comes
            // before the phone page, giving two pages. If the expected extra is missing, only the
            // phone page is added.
            if (mHomeAddressBean != null) {
                mFragments.add(SpellConfirmUseCarFragment.newInstance(type, getString(R.string.main_fragment_spell), mHomeAddressBean,carpool_time_config));
            }
            if (specialHomeAddressBean != null) {
                mFragments.add(CityCarConfirmFragment.newInstance("市内专车", specialHomeAddressBean, model, orderTime));
            }
            mFragments.add(PhoneCarConfirmUseFragment.newInstance(getString(R.string.main_framgent_phone)));
            titles = ResourceUtil.stringArrayToList(mContext, R.array.main_fragment_title);
            // Removes one title from the resource array so the list lines up with the pages: index
            // 1 when the carpool page is present, index 0 otherwise. The ternary has type int, so
            // this calls List.remove(int), not remove(Object).
            titles.remove(mHomeAddressBean != null ? 1 : 0);
            mAdapter = new MainPageAdapter(getSupportFragmentManager());
            mAdapter.setData(mFragments, titles);
            mViewPager.setAdapter(mAdapter);
            // Keeps every other page alive so tab switches do not recreate fragments.
            mViewPager.setOffscreenPageLimit(titles.size() - 1);
            mTabLayout.setupWithViewPager(mViewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.call_car:
                // phoneCall is empty until the config request succeeds, so a tap before then, or
                // after a failed request, only shows the tip.
                if (TextUtils.isEmpty(phoneCall)) {
                    tip("号码为空...");
                    return;
                }
                showCallCarDialog();
                break;
        }
    }

    private void showCallCarDialog() {
        // Confirming dismisses the dialog and goes through the base class's permissions check; the
        // number is dialled only in hasPermission, not here.
        phoneCallCarDialog = new CustomDialog(mContext, "电话叫车", "电话叫车将调用系统拨号,通话过程中运营商可能收取您一定通话费。", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneCallCarDialog.dismiss();
                permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneCallCarDialog.dismiss();

            }
        });
        phoneCallCarDialog.show();
    }

    @Override
    protected void hasPermission() {
        super.hasPermission();
        // Runs once CALL_PHONE is granted and dials the number stored by getCallPhoneCarNumber.
        ActivityUtils.callPhone(mContext, phoneCall);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    private String model;
    private SpecialHomeAddressBean specialHomeAddressBean;
    private String orderTime;
    /**
     * 获取传递过来的数据
     */
    @Override
    protected void getBundleExtras(android.os.Bundle bundle) {
        // NOW_OR_YUYUE and carpool_time_config are read for both routes, but only the carpool
        // fragment receives them.
        type = bundle.getString(NOW_OR_YUYUE, "");
        carpool_time_config = bundle.getString("carpool_time_config", "");
        // Any non-null "which" string selects the city-car route, and its value is never read.
        // That route reads "bean", "model" (default "1") and "time" (default empty); otherwise the
        // HomeAddressBean is read under HOME_ADDRESS_KEY.
        if (bundle.getString("which") != null) {
            specialHomeAddressBean = (SpecialHomeAddressBean) bundle.getSerializable("bean");
            model = bundle.getString("model", "1");
            orderTime = bundle.getString("time", "");
        } else {
            mHomeAddressBean = (HomeAddressBean) bundle.getSerializable(HOME_ADDRESS_KEY);
        }
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private void mainActivityClearTop() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and finishes the
        // activities above it; this screen then finishes itself too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Handles the title bar's back icon by finishing the screen; this is separate from onClick,
     * which handles call_car.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addSubscribe in getCallPhoneCarNumber, releasing the config request when the
        // screen is destroyed.
        unSubscribe();
    }
}
