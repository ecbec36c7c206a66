/*
 * Shows a horizontal list that combines the user's trips with the question types, both requested
 * during setup. initViewsAndEvents creates OrderQuestionMainAdapter over the two field lists and
 * then starts both requests. Each success callback replaces its list's contents in place and
 * notifies the adapter, so the adapter keeps reading the same list objects. Requests are added
 * through addSubscribe, and onDestroy calls unSubscribe.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.OrderQuestionMainAdapter;
import com.torvira.youe.util.ExampleUtil;

import java.util.ArrayList;
import java.util.List;

//订单问题
public class OrderQuestionFragment extends BaseMvpFragment implements OnItemClickListeners {

    RecyclerView mRecyclerView;

    private OrderQuestionMainAdapter mOrderQuestionMainAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Both lists are handed to the adapter by reference, so they are only cleared and refilled,
     * never reassigned.
     */
    private ArrayList<MimeTripListBean> list=new ArrayList<>();
    private ArrayList<CommonListOrListBean> questionList=new ArrayList<>();



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_question;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }


    @Override
    protected void onUserVisible() {

    }


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        try {
            initTitleLeftIVAndMidTv(R.string.order_question);

            // Created before either request starts, so each callback always has an adapter to
            // notify.
            mOrderQuestionMainAdapter=new OrderQuestionMainAdapter(this,mContext,questionList,list);
            mLinearLayoutManager=new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            mRecyclerView.setAdapter(mOrderQuestionMainAdapter);
            // Only the trip request shows the loading view; the question request runs without it,
            // and its error leaves questionList unchanged.
            getMimeTripList();
            getQuestionListInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    /**
     * 获取问题类型列表
     */
    private void getQuestionListInfo() {
        // The three arguments are passed as written.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getListDetails("0", "5",null), new RxSubscriber<List<CommonListOrListBean>>(mContext) {
            @Override
            protected void _onNext(List<CommonListOrListBean> commonTypeBeen) {
                // Clear then addAll replaces the contents, so an empty reply empties the question
                // list.
                questionList.clear();
                questionList.addAll(commonTypeBeen);
                mOrderQuestionMainAdapter.notifyDataSetChanged();
            }
            @Override
            protected void _onError(String message) {

            }

        }));

    }


    private void getMimeTripList() {
        showL();
        // The employee id comes from App's user info, which has to be set before this runs; 20 and
        // 1 are passed as given.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getMimeTripList(App.getInstance().mUserInfoBean.getEmployee_id(),20,1), new RxSubscriber<List<MimeTripListBean>>(mContext) {
            @Override
            protected void _onNext(List<MimeTripListBean> mimeTripListBeen) {
                // Both callbacks hide the loading view, so it clears on success or failure.
                hideL();
                list.clear();
                list.addAll(mimeTripListBeen);
                mOrderQuestionMainAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                hideL();
            }

        }));
    }


    public void onClick(View view) {
        // A rapid repeat click returns early; the switch has no cases, so no view id triggers an
        // action.
        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
        }
    }

    @Override
    public void onItemClick(ViewHolder holder, Object item, int position) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addSubscribe calls of the two requests.
        unSubscribe();
    }

}
