/*
 * Shows one trip's order time and start and end addresses above a list of question entries, and
 * opens a ContainerActivity screen for the tapped question. newInstance stores the question list,
 * a single question bean and the trip bean in the arguments bundle under the three key constants.
 * initViewsAndEvents reads them back by the same keys, fills the text views and gives the list to
 * a CommonTextAdapter. The four views are assigned by OrderDetailsFragment_ViewBinding. A row
 * click forwards the whole list, the tapped bean and its position in an intent bundle.
 */
package com.torvira.youe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.ui.adapter.CommonTextAdapter;

import java.util.ArrayList;

/**
 * 订单详情
 */

public class OrderDetailsFragment extends BaseMvpFragment implements AdapterView.OnItemClickListener{

    ListView mListView;
    TextView tvOrderTime;
    TextView tvStartAddress;
    TextView tvEndAddress;

    /**
     * Shared by newInstance, initViewsAndEvents and the click intent, so the writer and the
     * readers of each bundle entry use the same key text.
     */
    public static final  String QUESTION_LIST_KEY ="QUESTION_LIST_KEY";
    public final static String SINGLE_QUESTION_BEAN_KEY="SINGLE_QUESTION_BEAN_KEY";
    public final static String TRIP_ITEM_KEY="TRIP_ITEM_KEY";

    private ArrayList<CommonListOrListBean> otherList;
    private CommonTextAdapter mCommonTextAdapter;
    private CommonListOrListBean bean;
    private MimeTripListBean mimeTripListBean;


    /**
     * putSerializable accepts only Serializable values, so the list parameter is an ArrayList
     * rather than a List, and both bean types have to be Serializable.
     */
    public static OrderDetailsFragment newInstance(ArrayList<CommonListOrListBean> otherList, CommonListOrListBean bean, MimeTripListBean mimeTripListBean) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(QUESTION_LIST_KEY,otherList);
        args.putSerializable(SINGLE_QUESTION_BEAN_KEY,bean);
        args.putSerializable(TRIP_ITEM_KEY,mimeTripListBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_details;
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
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        try {
            // A fragment built without newInstance has null arguments; getArguments() then throws
            // here, and the catch leaves every view unfilled.
            otherList = (ArrayList<CommonListOrListBean>) getArguments().getSerializable(QUESTION_LIST_KEY);
            bean=(CommonListOrListBean)getArguments().getSerializable(SINGLE_QUESTION_BEAN_KEY);
            mimeTripListBean= (MimeTripListBean) getArguments().getSerializable(TRIP_ITEM_KEY);
            initTitleLeftIVAndMidTv(R.string.order_question);
            // Each field is checked on its own, so a missing time still lets the addresses show; a
            // null field keeps the layout's text, while a null trip bean throws and skips the list
            // setup too.
            if( mimeTripListBean.getOrder_time()!=null){ // 订单时间
                tvOrderTime.setText(mimeTripListBean.getOrder_time());
            }
            if( mimeTripListBean.getUp_addr()!=null){  // 上车地点
                tvStartAddress.setText(mimeTripListBean.getUp_addr());
            }
            if( mimeTripListBean.getDown_addr()!=null){  // 下车地点
                tvEndAddress.setText(mimeTripListBean.getDown_addr());
            }
            mListView.setOnItemClickListener(this);
            mCommonTextAdapter = new CommonTextAdapter(mContext);
            // The adapter receives the same list object that onItemClick indexes, so a row
            // position maps directly to otherList.
            mCommonTextAdapter.setData(otherList);
            mListView.setAdapter(mCommonTextAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // This local shadows the bean field and is the tapped row's entry, taken from the same
            // list that backs the adapter.
            CommonListOrListBean bean=otherList.get(position);
            Intent intent=new Intent(mContext,ContainerActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable(SINGLE_QUESTION_BEAN_KEY,bean);
            bundle.putSerializable(QUESTION_LIST_KEY,otherList);
            // These two keys are literal strings rather than constants, so the receiving activity
            // has to read them under exactly these names; 21 is passed as is.
            bundle.putInt("POSITION_KEY",position);
            bundle.putInt("Container_Key",21);
            intent.putExtras(bundle);
            // Started from the context as a plain activity, so no result comes back to this
            // fragment.
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
