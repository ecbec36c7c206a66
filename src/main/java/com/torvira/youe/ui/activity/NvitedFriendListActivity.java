/*
 * Screen listing the friends who accepted an invitation, with a placeholder panel for the empty,
 * offline and failed cases. Setup builds the adapter over the shared beans list and requests the
 * list once, and the reload button asks again through onClick. A response either refills beans and
 * shows the list or hides the list and fills the placeholder through setErrorData. Tapping a row
 * asks for confirmation and then sends a reminder to that row's phone number. Both request
 * subscriptions are kept so onDestroy can cancel them.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.InvitedListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.NvitedFriendListAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 接受邀请的朋友界面
 */

public class NvitedFriendListActivity extends BaseMvpActivity implements OnItemClickListeners {

    /**
     * These view fields are filled by NvitedFriendListActivity_ViewBinding, stay null until it
     * runs and are cleared again by its unbind.
     */
    XRecyclerView mXRecyclerView;

    AutoLinearLayout noFeiendNvited;

    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    private NvitedFriendListAdapter mNvitedFriendListAdapter;
    /**
     * Shared with the adapter through setBeans, so it is refreshed in place and followed by
     * notifyDataSetChanged; item clicks index into it by position.
     */
    private ArrayList<InvitedListBean.InvitedList> beans = new ArrayList<>();
    private CustomDialog mRemindDialog = null;
    /**
     * Kept so onDestroy can cancel the list request and the reminder request if either is still
     * running.
     */
    private Subscription mSubscription, subscriptionRemind;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected BasePresenter registePresenter() {
        // No presenter is used; requests go straight through RxManager and RetrofitHelper.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_nvited_friend_list;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Any exception during setup is only printed, which leaves the screen without a loaded
        // list.
        try {
            initTitleLeftIVAndMidTv(R.string.nvited_list_title);
            mNvitedFriendListAdapter = new NvitedFriendListAdapter(mContext, this);
            mNvitedFriendListAdapter.setBeans(beans);

            setxRecyclerviewByLinearLayoutManager(mXRecyclerView, true, false, false);
            mXRecyclerView.setAdapter(mNvitedFriendListAdapter);
            getListInfo();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Without a network it shows placeholder 2 and returns before showLoading is called, so there
     * is no loader to hide.
     */
    private void getListInfo() {
        //检查网络
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            mXRecyclerView.setVisibility(View.GONE);
            noFeiendNvited.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }
        showL();
        // mUserInfoBean on the App instance must be non-null here or this line throws.
        String employeeAuth = App.getInstance().mUserInfoBean.getEmployee_id();

        mSubscription = RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().getInvitedListInfo(employeeAuth, "0"),
                new RxSubscriber<InvitedListBean>(mContext) {
                    @Override
                    protected void _onNext(InvitedListBean invitedListBean) {
                        // The loader is hidden first in both callbacks so it never stays up after
                        // the request ends.
                        hideL();
                        TLog.d("invited", "invitedListBean=" + invitedListBean.toString());
                        // An empty list shows placeholder 1 without a reload button; a list of,
                        // say, three entries hides the placeholder and shows those three rows.
                        if (invitedListBean.getList().size() == 0) {
                            mXRecyclerView.setVisibility(View.GONE);
                            noFeiendNvited.setVisibility(View.VISIBLE);
                            setErrorData(1);
                        } else {
                            mXRecyclerView.setVisibility(View.VISIBLE);
                            noFeiendNvited.setVisibility(View.GONE);
                            // Clearing before addAll keeps the shared list equal to the latest
                            // response instead of appending to earlier results.
                            beans.clear();
                            beans.addAll(invitedListBean.getList());
                            mNvitedFriendListAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        mXRecyclerView.setVisibility(View.GONE);
                        noFeiendNvited.setVisibility(View.VISIBLE);
                        setErrorData(3);
                    }
                });


    }


    @Override
    public void onItemClick(ViewHolder holder, Object item, int position) {
        // The phone number is read before the dialog is built, so the confirm handler uses the
        // tapped row's number.
        final String tel = beans.get(position).getTel();
        try {
            // The confirm button dismisses the dialog and sends the reminder; the cancel button
            // only dismisses it.
            mRemindDialog = new CustomDialog(mContext, getString(R.string.dialog_sure_remind_ta),
                    null, getString(R.string.sure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRemindDialog.dismiss();
                    subscriptionRemind = RxManager.getInstance()
                            .doSubscribe1(RetrofitHelper.getInstance().create()
                                            .sendMsgByMid(tel, "158292", "参数*参数"),
                                    new RxSubscriber<String>(mContext) {
                                        @Override
                                        protected void _onNext(String message) {
                                            // The server's reply is shown as a tip on success, and
                                            // the error message is shown the same way on failure.
                                            tip(message);
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                            tip(message);
                                        }
                                    });
                }
            }, getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRemindDialog.dismiss();
                }
            });
            mRemindDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both requests are cancelled if still active, so their callbacks do not update the views
        // of a destroyed activity.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (subscriptionRemind != null && !subscriptionRemind.isUnsubscribed()) {
            subscriptionRemind.unsubscribe();
        }
    }

    /**
     * Fills the placeholder panel: 1 means no friend has accepted yet, 2 means no network and 3
     * means the request failed. Only 2 and 3 show the reload button, and any other value changes
     * nothing.
     */
    private void setErrorData(int type) {
        switch (type) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("您目前还没有好友接受邀请呢");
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
     * Wired to the reload button by the view binding; it repeats the list request.
     */
    public void onClick() {
        getListInfo();
    }
}
