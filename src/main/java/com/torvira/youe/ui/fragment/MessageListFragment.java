/*
 * Shows one of two message lists, chosen by an int type stored in the fragment arguments: type 1
 * loads through the presenter's getListInDetail, and type 2 through getActivityAwardList with the
 * current user's employee id. initViewsAndEvents hides the title and pager, reads the type,
 * requests the data and sets up the RecyclerView. The presenter answers through the View
 * callbacks, which refill the list, switch between the list and the no-data panel, and store the
 * item count in shared preferences. Tapping an item opens its page link in a web activity, and
 * onclick repeats the request for the same type.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.presenter.MessageListPresenter;
import com.torvira.youe.presenter.contract.MessageListContract;
import com.torvira.youe.ui.adapter.MessageListAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseMvpFragment implements OnItemClickListeners, MessageListContract.View {
    /**
     * Argument key under which newInstance stores the list type and initViewsAndEvents reads it
     * back.
     */
    public static final String TYPE = "TYPE";
    //代表消息列表的类型
    public static final int MESSAGE_LIST_TYPE_SYSTEM = 1;
    public static final int MESSAGE_LIST_TYPE_ACTIVITY = 2;
    // 标题与分页在列表页中隐藏
    View messageTitle;
    LinearLayout messagePager;

    RecyclerView mRecycler;
    AutoLinearLayout llNoData;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    private MessageListAdapter adapter;
    //切换消息列表类型
    private int messageType;
    private MessageListPresenter mMessageListPresenter = null;
    /**
     * Backing data for the adapter and for onItemClick positions; each success callback clears it
     * before adding the new results, so it holds only the latest response.
     */
    private List<CommonListOrListBean> list = new ArrayList<>();

    /**
     * Factory that packs the type into the arguments bundle; use it rather than the bare
     * constructor, because initViewsAndEvents reads the type from getArguments().
     */
    public static MessageListFragment newInstance(int type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MessageListFragment.TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main_message;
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
    protected BasePresenter registrPresenter() {
        // Keeps its own typed reference so getListData can call the list-specific methods; while
        // this field is still null, the null checks in getListData skip the request.
        mMessageListPresenter = new MessageListPresenter(mContext, this);
        return mMessageListPresenter;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        try {
            // Any exception here or below, including the one from a missing arguments bundle, is
            // caught and printed, so a failure leaves the fragment without data instead of
            // crashing it.
            messageTitle.setVisibility(View.GONE);
            messagePager.setVisibility(View.GONE);
            messageType = getArguments().getInt(TYPE);
            getListData(messageType);
            initRecycler();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getListData(int which) {
        // The network is checked first: when offline, no request is made and the no-data panel
        // shows the no-network state (code 2) with the reload button visible.
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            mRecycler.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }

        switch (which) {
            //获取系统消息
            case MESSAGE_LIST_TYPE_SYSTEM:
                if (null != mMessageListPresenter) {
                    // System messages are requested with the literal arguments "0", "0" and null.
                    mMessageListPresenter.getListInDetail("0", "0", null);
                }
                break;
            //获取活动消息
            case MESSAGE_LIST_TYPE_ACTIVITY:
                if (null != mMessageListPresenter) {
                    // Activity messages are requested with "0" and the logged-in user's employee
                    // id, taken from the App singleton.
                    mMessageListPresenter.getActivityAwardList("0", App.getInstance()
                            .mUserInfoBean.getEmployee_id());
                }
                break;
            default:
                break;
        }
    }


    private void initRecycler() {
        // The adapter gets this fragment as its item click listener, and it also gets the current
        // messageType.
        adapter = new MessageListAdapter(mContext, this, messageType);
        adapter.setDatas(list);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        mRecycler.setLayoutManager(manager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(adapter);
    }


    @Override
    public void onItemClick(ViewHolder viewHolder, Object o, int position) {
        try {
            // position indexes straight into list; an out-of-range index throws, and the catch
            // below swallows it, so the tap does nothing.
            CommonListOrListBean item = list.get(position);
            String pageLink = null;

            // The two list types carry the link in different getters: getPageLink for system
            // messages and getPage_link for activity messages. pageLink stays null for any other
            // type.
            switch (messageType) {
                //系统消息
                case MESSAGE_LIST_TYPE_SYSTEM:
                    //链接为空则不跳转
                    if(item.getPageLink() != null) {
                        pageLink = item.getPageLink();
                    }
                    break;
                    //活动消息
                case MESSAGE_LIST_TYPE_ACTIVITY:
                    //链接为空则不跳转
                    if(item.getPage_link() != null) {
                        pageLink = item.getPage_link();
                    }
                    break;
                default:
                    break;
            }

            // Null and empty links are both ignored; otherwise the web activity opens with the
            // item's name as its title.
            if(pageLink != null  && !pageLink.isEmpty()) {
                //如果是系统消息或者是活动消息则跳转到BaseWebActivity
                ActivityUtils.startBaseWebActivity(mContext, item.getName(), pageLink, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取系统消息
     */
    @Override
    public void onGetSystemInfoSuccess(List<CommonListOrListBean> infoBeanList) {
        // Previous results are replaced, not appended; after an empty response the list is empty
        // and the no-data panel shows code 1, with no reload button.
        list.clear();
        list.addAll(infoBeanList);

        if (list.size() > 0) {
            mRecycler.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            mRecycler.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            setErrorData(1);
        }
        // After the adapter refresh, the count is saved with commit, which writes synchronously,
        // under key "system" in the "SystemMessage" preferences opened with mode 0 (MODE_PRIVATE).
        adapter.notifyDataSetChanged();

        //将消息数量存到共享文件中
        getActivity().getSharedPreferences("SystemMessage", 0).edit().putInt("system", list.size()).commit();
    }

    @Override
    public void onGetSystemInfoFailed(String message) {
        // Failure hides the list but keeps its contents, and shows code 3 with the reload button.
        mRecycler.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }


    /**
     * 获取活动消息
     */
    @Override
    public void onGetActivityInfoSuccess(Object info) {
        // The untyped result is cast to a List without checking the element types; after that, the
        // same replace-and-toggle steps as in onGetSystemInfoSuccess follow.
        List<CommonListOrListBean> dataBeans = (List<CommonListOrListBean>) info;
        list.clear();
        list.addAll(dataBeans);

        if (list.size() > 0) {
            mRecycler.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            mRecycler.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            setErrorData(1);
        }
        // The count goes under key "activity" in the same "SystemMessage" file as the system
        // count.
        adapter.notifyDataSetChanged();

        //将消息数量存到共享文件中
        getActivity().getSharedPreferences("SystemMessage", 0).edit().putInt("activity", list.size()).commit();
    }

    @Override
    public void onGetActivityInfoFailed(String message) {
        mRecycler.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }


    /**
     * Fills the no-data panel. Code 1 is the empty-result state with the reload button hidden;
     * codes 2 (no network) and 3 (failed request) show the reload button; any other code changes
     * nothing.
     */
    private void setErrorData(int type) {
        switch (type) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无消息");
                btnReload.setVisibility(View.GONE);
                break;
            case 2:
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Re-runs getListData for the stored messageType, including its network check.
     */
    public void onclick() {
        getListData(messageType);
    }

}
