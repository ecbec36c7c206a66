/*
 * Lets the user pick a cancel reason for a trip and sends the cancellation. getBundleExtras reads
 * the trip and a cancel type. initViewsAndEvents sets the title, builds the list and fetches the
 * reasons, which fill the list field passed to the adapter. Item clicks call the adapter's clear,
 * then mark the tapped reason selected. onClick joins the selected ids and sends them with the
 * trip id, then closes the screen whether the call succeeds or fails.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.TransferCancelAdapter;
import com.torvira.youe.util.ExampleUtil;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonActivity extends BaseMvpActivity implements OnItemClickListeners {


    private LinearLayoutManager mLinearLayoutManager;
    private TransferCancelAdapter mAdapter;


    /**
     * Passed to the adapter in initRecyclerView and afterwards cleared and refilled in place,
     * never reassigned.
     */
    private ArrayList<CommonListOrListBean> list = new ArrayList<>();
    private MimeTripListBean bean;
    /**
     * CANCEL_TYPE_WAIT_ORDER 或 CANCEL_TYPE_WAIT_DIVIDER
     */
    private int cancelType;
    public static final String CANCEL_TYPE_TYPE_KEY = "CANCEL_TYPE_type";
    //等待室 待派单
    public static final int CANCEL_TYPE_WAIT_ORDER = 201;
    //待接驾  待开车
    public static final int CANCEL_TYPE_WAIT_DIVIDER = 202;
    TextView txtTitle;
    RecyclerView mRecyclerView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_transfer_cancel;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A null bundle or a wrong-typed extra is caught and printed, leaving bean null or
        // cancelType 0.
        try {
            bean = (MimeTripListBean) extras.getSerializable("MimeTripListBean");
            cancelType = extras.getInt(CANCEL_TYPE_TYPE_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // initRecyclerView has to run before getReasonList, because the response handler calls
        // mAdapter.notifyDataSetChanged.
        try {
            txtTitle.setText(R.string.cancel_order_reason);
            initRecyclerView();

            getReasonList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getReasonList() {
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().
                getListDetails("0", "3", null), new RxSubscriber<List<CommonListOrListBean>>(mContext) {
            @Override
            protected void _onNext(List<CommonListOrListBean> o) {
                hideL();
                list.clear();
                // Only a non-empty response is added, with its first reason marked selected as the
                // default choice.
                if (o != null && o.size() > 0) {
                    o.get(0).isSelected = true;
                    list.addAll(o);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                // On error the list keeps its current contents; only the loading view is hidden.
                hideL();
            }
        }));
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new TransferCancelAdapter(list, mContext, CancelReasonActivity.this);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    public void onClick(View view) {
        // isFastClick returning true makes a repeated tap do nothing.
        if (ExampleUtil.isFastClick()) {
            return;
        }

        // Builds a comma-terminated id list: selected ids 4 and 7 give "4,7,", and the substring
        // calls below cut the last character to send "4,7".
        StringBuffer stringBuffer = new StringBuffer();
        for (CommonListOrListBean bean : list) {
            if (bean.isSelected) {
                stringBuffer.append(bean.getId());
                stringBuffer.append(",");
            }
        }

        // An empty buffer means nothing is selected, so the length minus one substring below is
        // never reached with an empty string.
        if (CommonUtils.isEmpty(stringBuffer.toString())) {
            tip(R.string.please_choose_one_resion);
            return;
        }


        // Set before the request is sent, so the flag stays true even if the request fails.
        Constants.IS_KEHU_QUXIAO = true;
        showL();
        TLog.d("cancelReason", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));

        // bean here is the trip field again, because the loop variable's scope has ended; its id
        // goes first, then the joined reason ids.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().updateCancelCkOrder(String.valueOf(bean.getId()), stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1)),
                new RxSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(String s) {
                        hideL();
                        tip(R.string.order_cancel_success);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        tip(message);
                        // A failed request shows the server message and still closes the screen.
                        finish();
                    }
                }));
    }


    @Override
    public void onItemClick(ViewHolder holder, Object o, int position) {
        try {
            // If the position is out of range, the exception is caught after clear has already
            // run.
            mAdapter.clear();
            list.get(position).isSelected = true;
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addSubscribe calls made by this screen.
        unSubscribe();
    }


    public void back() {
        finish();
    }
}
