/*
 * Shows the cancel-trip screen for one carpool trip that arrives in the intent extras under
 * "MimeTripListBean". getBundleExtras stores that trip, and onClick later forwards it. One button
 * sends it back to WaitForDrivingActivity in its wait-for-driver state and closes this screen. The
 * other opens CancelReasonActivity with a cancel type code. No presenter, event bus or network
 * handling is used, so the stored trip is the screen's only state.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.orhanobut.logger.Logger;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.MimeTripListBean;

public class CancleOrderActivity extends BaseMvpActivity{
   private MimeTripListBean mMimeTripListBean;
    /**
     * Trip read from the extras. It stays null when the extra is missing or the cast fails, and
     * both buttons then forward null.
     */
    private MimeTripListBean bean;
    @BindView(R.id.ryquxiao)
    Button ryquxiao;
    @BindView(R.id.btn_zanbqx)
    Button zbquxiao;
    @BindView(R.id.quxiaoguize)
    TextView quxiaoguize;


    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true,true,false,false,false,R.mipmap.back,"取消行程",-1,null,null);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancle_order;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
        // Binds the annotated buttons and text view after the superclass setup, so these fields
        // stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Any failure, including null extras or an extra of another type, is caught and only
        // printed, which leaves bean null.
        try {
            bean = (MimeTripListBean) extras.getSerializable("MimeTripListBean");
            if(bean != null){
                Logger.d("取消订单:"+bean.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The rules text is wired here but falls to the default branch, so tapping it does nothing.
     */
    @OnClick({R.id.btn_zanbqx, R.id.ryquxiao,R.id.quxiaoguize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_zanbqx:
                        // WaitForDrivingActivity opens on the same trip, and this screen is removed
                        // from the back stack.
                        Bundle wait = new Bundle();
                        wait.putSerializable("mMimeTripListBean", bean);
                        wait.putInt(WaitForDrivingActivity.PAGE_STATUS_KEY, WaitForDrivingActivity.PAGE_STATUS_WAIT_DIRIVER);
                        readyGo(WaitForDrivingActivity.class, wait);
                finish();
                break;
            case R.id.ryquxiao:
                Bundle bundle = new Bundle();
                // The code 202 is passed as it stands. Unlike the other button, this branch does
                // not call finish, so returning from the reason screen lands back here.
                bundle.putInt("CANCEL_TYPE_type", 202);
                bundle.putSerializable("MimeTripListBean", bean);
                       readyGo(CancelReasonActivity.class, bundle);
                break;
            default:
                break;
        }
    }


}
