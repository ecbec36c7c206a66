/*
 * Shows one MessageBean taken from the host activity's intent and, if it is unread, asks
 * MessagePresenter to mark it read. All of the work happens in initViewsAndEvents: the views are
 * looked up, the bean is read, the texts and link are filled, and the read request is sent.
 * newsReadSuccess then flips the local flag. The list callbacks of the shared contract and the
 * visibility hooks do nothing here.
 */
package com.torvira.youe.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.MessageBean;
import com.torvira.youe.presenter.MessagePresenter;
import com.torvira.youe.presenter.contract.MessageContract;

import java.util.List;

/**
 * 消息详情 (ContainerActivity code 41): one message from the message centre, passed as
 * MESSAGE_KEY in the host's extras. An unread message is marked read; a message with a link
 * opens it.
 */
public class MessageInfoFragment extends BaseMvpFragment implements MessageContract.View {

    /**
     * MessageFragment stores the bean under this key, so both screens must use the same string.
     */
    public static final String MESSAGE_KEY = "MessageBean";

    TextView mTxtTitle;
    TextView mTxtTime;
    TextView mTxtContent;
    TextView mTxtLink;

    private MessagePresenter mMessagePresenter;
    private MessageBean bean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message_info;
    }

    @Override
    protected BasePresenter registrPresenter() {
        mMessagePresenter = new MessagePresenter(mContext, this);
        return mMessagePresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.message_list_item_test), -1, "", "");
        registerBack();
        mTxtTitle = mRootView.findViewById(R.id.txt_message_info_title);
        mTxtTime = mRootView.findViewById(R.id.txt_message_info_time);
        mTxtContent = mRootView.findViewById(R.id.txt_message_info_content);
        mTxtLink = mRootView.findViewById(R.id.txt_message_info_link);
        // The bean is read from the activity's intent extras, not from the fragment's arguments.
        if (getActivity() != null && getActivity().getIntent().getExtras() != null) {
            bean = (MessageBean) getActivity().getIntent().getExtras().getSerializable(MESSAGE_KEY);
        }
        // Without a bean only a notice is shown; the early return leaves the link without a
        // listener and sends no read request.
        if (bean == null) {
            mTxtContent.setText("消息不存在");
            mTxtLink.setVisibility(View.GONE);
            return;
        }
        mTxtTitle.setText(bean.title);
        mTxtTime.setText(bean.newsTime);
        mTxtContent.setText(bean.content);
        // A null or empty url hides the link, so the listener below can only fire when a url
        // exists.
        mTxtLink.setVisibility(TextUtils.isEmpty(bean.url) ? View.GONE : View.VISIBLE);
        mTxtLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startBaseWebActivity(mContext, bean.title, bean.url);
            }
        });
        // The read request goes out only for an unread message (isShow 0) that has an id, and only
        // when a user is logged in; opening an already read message sends nothing.
        if (bean.isShow == 0 && bean.id != null && App.mUserInfoBean != null) {
            // A non-numeric employee id such as "A12" leaves passengerId at 0, and the request is
            // still sent with that value.
            int passengerId = 0;
            try {
                passengerId = Integer.parseInt(App.mUserInfoBean.getEmployee_id());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mMessagePresenter.newsRead(App.mUserInfoBean.getTel(), bean.id, passengerId);
        }
    }

    @Override
    public void newsReadSuccess() {
        // Only this screen's copy of the bean changes; the list shows the new state once it
        // reloads.
        bean.isShow = 1;
    }

    @Override
    public void newsReadFailed(String message) {
    }

    @Override
    public void passengerNewsSuccess(List<MessageBean> messageBeanList) {
    }

    @Override
    public void passengerNewsFailed(String message) {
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

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
