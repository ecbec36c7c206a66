/*
 * Order-progress host screen. It loads one order by the id in its extras and reads the returned
 * order_status. Depending on that status, it either swaps a status fragment into R.id.layout_id or
 * hands off to the pay or completed screen and finishes. The public status fragments are created
 * with the activity and reused, so a status already on screen refreshes its own data instead of
 * being replaced. A static instance lets other classes reach the live screen, and the static
 * isForeground flag is true only between onResume and onPause.
 */
package com.torvira.youe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.base.BaseFragment;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.zhy.autolayout.AutoLinearLayout;

import rx.Subscription;

public class ContainerWaitForDringAct extends BaseActivity {


    /**
     * 是否处于前台
     */
    public static boolean isForeground = false;
    /**
     * The container view that showFragment replaces; every status fragment is placed here.
     */
    public static final int LAYOUT_ID = R.id.layout_id;
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    /**
     * Set from extras under ORDER_ID_KEY with a default of "0", and forwarded to the pay and
     * completed screens.
     */
    String orderId;
    private String current_status;
    public TackOrderFragment tackOrderFragment = new TackOrderFragment();     //接单

    public WaitForDrivingAct waitForDrivingAct = new WaitForDrivingAct();

    public WaitForDriving1Fragment driving1Fragment = new WaitForDriving1Fragment();

    public AlreadyByCarFragment alreadyByCarFragment = new AlreadyByCarFragment();
    public AlreadyCancelFragment alreadyCancelFragment = new AlreadyCancelFragment();

    /**
     * Holds the latest instance to run initViewsAndEvents. Whichever instance is destroyed sets it
     * back to null.
     */
    public static ContainerWaitForDringAct instance;

    AutoLinearLayout titleLayout;
    ImageView ivBack;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent getOrderInfo subscription is held, because each call overwrites the
        // field.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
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
        return R.layout.activity_container1;
    }

    @Override
    protected void initViewsAndEvents() {

        instance = this;
        // Clears the app-wide isFirstHasOrder flag each time this screen is set up.
        App.isFirstHasOrder = false;
        initTitle(false, true, false, false, false, R.mipmap.back,
                "获取订单详情", -1, "", "");

        // Uses the orderId from getBundleExtras, so the extras must already have been read.
        getOrderInfo(orderId);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    Subscription subscription;

    /**
     * 获取订单详情
     */
    public void getOrderInfo(String orderId) {
        subscription = RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().getOrderInfo(orderId, "1")
                , new RxSubscriber<MimeTripListBean>(mContext) {
                    @Override
                    protected void _onNext(MimeTripListBean mimeTripListBean) {
                        // A null body or an empty order_status counts as failure and only shows a
                        // tip; no fragment is shown, so the container stays empty.
                        if (mimeTripListBean != null && !TextUtils.isEmpty(mimeTripListBean.getOrder_status())) {
                            doing(mimeTripListBean.getOrder_status());
                        } else {
                            tip("获取订单详情失败");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        tip(message);
                    }
                });
    }

    private void doing(String current_status) {
        this.current_status = current_status;
        // Any open pay screen is finished first, for every status; for status 6 a new one is then
        // started.
        if (WaitPayOrderActivity.instance != null) {
            WaitPayOrderActivity.instance.finish();
        }
        // Statuses 1 to 5 map to fragments and refresh in place when already visible. Statuses 6
        // and 7 leave for another activity, and 8, 10 and 13 show the cancel page; any other value
        // does nothing. For example, "4" with alreadyByCarFragment on screen calls its
        // getOrderInfo and returns without a transaction.
        switch (current_status) {
            case "1": //接单
                if (tackOrderFragment != null && tackOrderFragment.isVisible()) {
                    tackOrderFragment.getOrderInfo();
                    return;
                }
                // The fallback creates a new fragment only if the public field was set to null
                // elsewhere, and that new fragment is not stored back.
                showFragment(tackOrderFragment == null ? new TackOrderFragment() : tackOrderFragment);
                break;

            case "2":
                if (waitForDrivingAct != null && waitForDrivingAct.isVisible()) {
                    waitForDrivingAct.getOrderInfo();
                    return;
                }
                showFragment(waitForDrivingAct == null ? new WaitForDrivingAct() : waitForDrivingAct);
                break;

            case "3":
                if (driving1Fragment != null && driving1Fragment.isVisible()) {
                    driving1Fragment.getOrderInfo();
                    return;
                }
                showFragment(driving1Fragment == null ? new WaitForDriving1Fragment() : driving1Fragment);
                break;


            case "4":
            case "5":
                if (alreadyByCarFragment != null && alreadyByCarFragment.isVisible()) {
                    alreadyByCarFragment.getOrderInfo();
                    return;
                }
                showFragment(alreadyByCarFragment == null ? new AlreadyByCarFragment() : alreadyByCarFragment);
                break;

            case "6": //待支付

                Intent intent = new Intent(this, WaitPayOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(ORDER_ID_KEY, orderId);
                // NEW_TASK with CLEAR_TOP clears the activities above an existing pay screen in
                // its task before this screen finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);

                startActivity(intent);
                finish();
                break;


            case "7": //已完成
                Intent intent1 = new Intent(this, CompleteOrderActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("appraised", true);
                bundle1.putString(ORDER_ID_KEY, orderId);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                finish();
                break;


            case "8":
            case "13":
            case "10":
                // The cancel page has no visibility check, so each of these statuses replaces the
                // container again even if that page is already shown.
                showFragment(alreadyCancelFragment == null ? new AlreadyCancelFragment() : alreadyCancelFragment);

                break;
        }
    }

    /**
     * 页面跳转切换
     */
    private void showFragment(BaseFragment fragment) {
        // commitAllowingStateLoss lets the replace run from a network callback after the activity
        // has saved its state, at the cost of losing the transaction on restore.
        getSupportFragmentManager().beginTransaction().replace(LAYOUT_ID, fragment).commitAllowingStateLoss();
    }

    /**
     * 页面跳转切换
     */
    private void showFragment(BaseFragment fragment, Bundle bundl) {
        // The Bundle argument is not used; commit() here throws IllegalStateException if called
        // after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(LAYOUT_ID, fragment).commit();
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        orderId = bundle.getString(ORDER_ID_KEY, "0");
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

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * 展示乘车须知
     */
    public void showMakeSureInfoWindow() {
        // Shows the notice only while the fragment's own ISVISIBLE flag is set; the hide method
        // below checks only for null.
        if (waitForDrivingAct != null && waitForDrivingAct.ISVISIBLE) {
            waitForDrivingAct.showMakeSureInfoWindow();
        }
    }

    /**
     * 隐藏乘车须知
     */
    public void showNotMakeSureInfoWindow() {
        if (waitForDrivingAct != null)
            waitForDrivingAct.showNotMakeSureInfoWindow();
    }
}
