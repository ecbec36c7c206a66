package com.torvira.youe.ui.activity.flight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.TransferCancelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for choosing a cancellation reason and cancelling the order passed in as "orderId".
 */
public class TransferCancelActivity extends BaseMvpActivity implements OnItemClickListeners {

    /**
     * Only ever cleared and refilled, never reassigned, because the adapter is built on this list.
     */
    private ArrayList<CommonListOrListBean> list = new ArrayList<>();

    private LinearLayoutManager mLinearLayoutManager;

    RecyclerView mRecyclerView;
    private TransferCancelAdapter mAdapter;
    private String reasonDesc;
    private String cancelReasonId;
    private String orderId;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        txtTitle.setText("取消规则");
        //设置recyclerview
        initRecyclerView();
        // Runs after the adapter is set, since the response handler calls notifyDataSetChanged on
        // it.
        getReasonList();
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new TransferCancelAdapter(list, mContext, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "orderId" extra leaves this null, and cancelling then does nothing.
        orderId = extras.getString("orderId");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_transfer_cancel://取消代办理
                // Sends whichever reason was selected last, or the preselected first one.
                transferCancelOrder(cancelReasonId, reasonDesc);
                break;
        }
    }


    TextView txtTransferCancelShow;
    TextView txtTitle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_transfer_cancel;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }



    private void getReasonList() {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().getListDetails("0", "3", null),
                new RxSubscriber<List<CommonListOrListBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CommonListOrListBean> commonList) {
                        hideL();
                        // Cleared before the empty check, so a null or empty response leaves no
                        // reasons and cancelReasonId unchanged.
                        list.clear();
                        if (commonList == null || commonList.size() <= 0) return;
                        // The first reason is preselected so cancelling works without a tap, and
                        // the id and details below match it.
                        commonList.get(0).isSelected = true;
                        list.addAll(commonList);
                        mAdapter.notifyDataSetChanged();//刷新adappter
                        cancelReasonId = list.get(0).getId()+"";
                        reasonDesc = list.get(0).getDetails();
                    }

                    @Override
                    protected void _onError(String error) {
                        hideL();
                        tip(error);
                    }
                })
        );
    }

    private void transferCancelOrder(String cancelReasonId, String reasonDesc) {
        // Without an order id the tap is ignored with no message.
        if(TextUtils.isEmpty(orderId))return;
        // cancelReasonId stays null until a non-empty reason list has arrived.
        if(TextUtils.isEmpty(cancelReasonId)){
            tip("请选择原因");
            return;
        }
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().transferCreate().transferCancelOrderReason("" + orderId,cancelReasonId , reasonDesc),
                new RxSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(String result) {
                        hideL();
                        tip("取消成功");
                        setResult(RESULT_OK);
                        // The screen closes only on success. On error it stays open so the user
                        // can try again.
                        finish();
                    }

                    @Override
                    protected void _onError(String error) {
                        hideL();
                        tip(error);
                    }
                }));
    }

    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        // An exception, such as a position that is no longer in the list, is only logged, and the
        // previous selection stays.
        try {
            mAdapter.clear();
            list.get(position).isSelected = true;
            mAdapter.notifyDataSetChanged();//刷新adappter
            // The tapped item's id and details become what the cancel button sends.
            cancelReasonId = list.get(position).getId()+"";
            reasonDesc = list.get(position).getDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, so pending requests are released even if the user leaves
        // mid-call.
        unSubscribe();
    }
}
