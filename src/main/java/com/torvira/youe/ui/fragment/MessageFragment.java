/*
 * Shows the passenger's message list in a RecyclerView through MessagePresenter. Whenever the
 * fragment becomes visible, getMessages asks for up to limit messages for the logged-in user.
 * passengerNewsSuccess then replaces the whole list, refreshes the adapter and sets the empty and
 * load-more labels. The load-more label only raises limit and requests again, so each fetch
 * returns the list from the top rather than a next page. A tapped item's MessageBean travels to
 * the detail screen in a Bundle; the read-status callbacks of the shared contract do nothing here.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ToastUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.MessageBean;
import com.torvira.youe.presenter.MessagePresenter;
import com.torvira.youe.presenter.contract.MessageContract;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心 (ContainerActivity code 40, the home screen's message icon): the passenger's messages,
 * newest first, unread ones marked. A tap opens the message (code 41), which marks it read. The
 * list reloads each time the screen comes back; "加载更多" asks for PAGE_SIZE more.
 */
public class MessageFragment extends BaseMvpFragment implements MessageContract.View {

    private static final int PAGE_SIZE = 20;

    RecyclerView mRecycler;
    TextView mTxtNoData;
    TextView mTxtLoadMore;

    private MessagePresenter mMessagePresenter;
    private CommonRecyclerViewAdapter<MessageBean> adapter;
    private final List<MessageBean> list = new ArrayList<>();
    /**
     * Grows by PAGE_SIZE with each load-more tap and is never reset, so after two taps every later
     * visit still asks for 60 messages.
     */
    private int limit = PAGE_SIZE;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected BasePresenter registrPresenter() {
        mMessagePresenter = new MessagePresenter(mContext, this);
        return mMessagePresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "消息中心", -1, "", "");
        registerBack();
        mRecycler = mRootView.findViewById(R.id.message_recycler);
        mTxtNoData = mRootView.findViewById(R.id.txt_message_no_data);
        mTxtLoadMore = mRootView.findViewById(R.id.txt_message_load_more);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonRecyclerViewAdapter<>(mContext, R.layout.item_message, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a tap at a position the list no longer has, for example after a reload
                // shrank it.
                if (position < 0 || position >= list.size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole bean travels to the detail screen, which reads it from its host's
                // extras under this same key.
                bundle.putSerializable(MessageInfoFragment.MESSAGE_KEY, list.get(position));
                readyGoContainerWithBundle(ContainerActivity.FRAGMENT_MESSAGE_INFO, bundle);
            }
        }, new CommonRecyclerViewAdapter.ItemBinder<MessageBean>() {
            @Override
            public void bindData(MessageBean bean, View view) {
                ((TextView) view.findViewById(R.id.txt_item_message_title)).setText(bean.title);
                ((TextView) view.findViewById(R.id.txt_item_message_time)).setText(bean.newsTime);
                ((TextView) view.findViewById(R.id.txt_item_message_content)).setText(bean.content);
                // isShow 0 = not read yet.
                view.findViewById(R.id.txt_item_message_unread).setVisibility(bean.isShow == 0 ? View.VISIBLE : View.GONE);
            }
        });
        adapter.setDataSource(list);
        mRecycler.setAdapter(adapter);
        mTxtLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: starting from 20, a first tap asks for the first 40 messages and a
                // second tap for the first 60.
                limit += PAGE_SIZE;
                getMessages();
            }
        });
    }

    private void getMessages() {
        // With no logged-in user, or before the presenter exists, no request is made and the
        // labels keep whatever they showed.
        if (App.mUserInfoBean == null || mMessagePresenter == null) {
            return;
        }
        mMessagePresenter.passengerNews(App.mUserInfoBean.getEmployee_id(), null, limit);
    }

    @Override
    public void passengerNewsSuccess(List<MessageBean> messageBeanList) {
        // The answer replaces the list rather than extending it, because each request already
        // covers every message up to limit.
        list.clear();
        if (messageBeanList != null) {
            list.addAll(messageBeanList);
        }
        adapter.notifyDataSetChanged();
        // The no-data label shows only when the answer was empty or null. For the load-more label
        // below, with limit 40 an answer of 40 rows shows it and an answer of 37 hides it.
        mTxtNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // A full page may have more behind it.
        mTxtLoadMore.setVisibility(list.size() >= limit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void passengerNewsFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.toast(mContext, message);
        }
        // A failure keeps the rows already shown, so the empty label appears only if nothing was
        // loaded before.
        mTxtNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void newsReadSuccess() {
    }

    @Override
    public void newsReadFailed(String message) {
    }

    @Override
    protected void onFirstUserVisible() {
        getMessages();
    }

    @Override
    protected void onUserVisible() {
        // Each return fetches the list again with the current limit, so changes made elsewhere,
        // such as a message opened on the detail screen, show up here.
        getMessages();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
