/*
 * Lets the user pick one cancellation reason from a server-supplied list and cancel an order with
 * it. getBundleExtras takes the order id and an optional event code from the extras. Setup builds
 * the RecyclerView and asks the presenter for the reasons. getListDetailSuccess fills the shared
 * list and preselects its first entry, and onItemClick moves the selection when the user taps
 * another reason. The cancel button sends the selected reason through the presenter, guarded by
 * canCancel. Both presenter callbacks show a message and finish the screen; on success, a non-zero
 * event code is also posted.
 */
package com.torvira.youe.citycar.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.presenter.Contracts.SpecialCancelOrderContract;
import com.torvira.youe.citycar.presenter.SpecialCancelOrderPresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.ui.adapter.TransferCancelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecialCancelOrderActivity extends BaseMvpActivity implements OnItemClickListeners, SpecialCancelOrderContract.View {
    /**
     * Extras key whose int value becomes eventCode, the EventBus code posted after a successful
     * cancel.
     */
    public static final String TYPE_KEY = "SPECIAL_CANCEL_ORDER";
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private TransferCancelAdapter mAdapter ;
    /**
     * The same list instance is given to TransferCancelAdapter, so changes made here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<CommonListOrListBean> list = new ArrayList<>();
    private String                  orderId     = null;
    private String                  reasonId    = null;
    private String                  reasonDesc  = null;
    /**
     * Blocks repeated cancel requests: it is cleared on the first tap and set again only when no
     * reason is selected, since both presenter callbacks finish the screen.
     */
    private boolean                 canCancel    = true;
    private SpecialCancelOrderPresenter mPresenter;
    /**
     * Bundle.getInt returns 0 when the key is absent, and 0 means no event is posted on success.
     */
    private int                 eventCode;
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_transfer_cancel;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        // mPresenter is assigned only here, so getListDetails in initViewsAndEvents depends on
        // this having run first.
        mPresenter = new SpecialCancelOrderPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initRecyclerView();
        // Requests the reason list with these arguments passed to the presenter as they stand; the
        // result arrives in getListDetailSuccess or getListDetailFail.
        mPresenter.getListDetails("0","3",null);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The order id is null when the extras lack "id"; it is sent as is with the cancel
        // request.
        orderId =  extras.getString("id");
        eventCode = extras.getInt(TYPE_KEY);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    private void initRecyclerView(){
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new TransferCancelAdapter(list, this, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_transfer_cancel:
                if(canCancel) {
                    canCancel = false;
                    // Both the reason id and the description must be set; getListDetailSuccess
                    // sets them for the first item, so this normally holds once the list has
                    // loaded.
                    if(reasonId != null  && reasonDesc != null){
                        mPresenter.cancelOrderReason(orderId,reasonId,reasonDesc);
                    }else{
                        ToastUtils.toast(mContext,"请选择一个标签");
                        // Re-enables the button so the user can try again after choosing a reason.
                        canCancel = true;
                    }
                }
                break;
        }
    }
    public void back() {
        finish();
    }

    @Override
    public void onItemClick(ViewHolder holder, Object obj, int position) {
        try {
            // After the adapter's clear, only the tapped entry is marked selected, and its id (as
            // text) and details become the reason to submit. A bad position throws, is printed,
            // and leaves the previous reason in place.
            mAdapter.clear();
            list.get(position).isSelected = true;
            reasonId = list.get(position).getId()+"";
            reasonDesc = list.get(position).getDetails();
            mAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void cancelOrderReasonSuccess() {
        tip("取消订单成功");
        // The event is posted only for a non-zero code taken from the extras.
        if (eventCode != 0) EventBus.getDefault().post(new EventCenter(eventCode));
        finish();
    }

    @Override
    public void cancelOrderReasonFail(String msg) {
        tip(msg);
        // A failed cancel still closes the screen after showing the server message.
        finish();
    }

    @Override
    public void getListDetailSuccess(List<CommonListOrListBean>listDetails) {
        // Null or empty input leaves the list empty and reasonId and reasonDesc unchanged.
        list.clear();
        if(listDetails != null && listDetails.size() > 0 ) {
            // Preselecting the first reason lets the user cancel without tapping an item; e.g. a
            // first item with id 7 gives reasonId "7".
            listDetails.get(0).isSelected = true;
            reasonId = listDetails.get(0).getId() + "";
            reasonDesc = listDetails.get(0).getDetails();
            list.addAll(listDetails);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getListDetailFail(String msg) {
        ToastUtils.toast(mContext,msg);
    }
}
