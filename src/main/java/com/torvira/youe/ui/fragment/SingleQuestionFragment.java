/*
 * Shows one question's name and details with the other questions listed beneath. The user can pick
 * another question, rate the current one, or call a service number. newInstance packs the list,
 * the current question and its index into arguments. initViewsAndEvents unpacks them, drops the
 * current entry from the list and loads the phone number through getSystemInfo. onItemClick swaps
 * the tapped entry with the displayed one, and onClick either sends feedback through submitHelp or
 * opens a call dialog that leads to hasPermission. Requests go through addSubscribe and are
 * released in onDestroy.
 */
package com.torvira.youe.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.CommonTextAdapter;

import java.util.ArrayList;

/**
 * 单个问题详情
 */

public class SingleQuestionFragment extends BaseMvpFragment implements AdapterView.OnItemClickListener {

    /**
     * Service number filled in by getSystemInfo; it stays empty until that response arrives, so
     * the call dialog and the dialer get an empty string before then.
     */
    private String callPhoneNumber = "";

    public static final String QUESTION_LIST_KEY = "QUESTION_LIST_KEY";
    public static final String POSITION_KEY = "POSITION_KEY";
    public static final String SINGLE_QUESTION_BEAN_KEY = "SINGLE_QUESTION_BEAN_KEY";

    /**
     * Index of the displayed question in the list as passed in; it is used once, to remove that
     * entry.
     */
    private int position;

    TextView tvName;

    TextView tvDetails;

    ListView mListView;

    private CommonTextAdapter mCommonTextAdapter;

    /**
     * Questions other than the displayed one, in adapter order, so a position from onItemClick
     * indexes straight into it.
     */
    private ArrayList<CommonListOrListBean> otherList;

    private CustomDialog callPhoneDialog = null;

    /**
     * One-shot guards for the two feedback buttons; they are independent, so each kind of feedback
     * can be sent once.
     */
    private boolean hasHelp = true;
    private boolean noHelp = true;
    /**
     * Question currently displayed; onItemClick replaces it and moves the old one back into
     * otherList.
     */
    private CommonListOrListBean bean;

    public static SingleQuestionFragment newInstance(ArrayList<CommonListOrListBean> withOrIncome,
                                                     CommonListOrListBean bean,
                                                     int position) {
        SingleQuestionFragment singleQuestionFragment = new SingleQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTION_LIST_KEY, withOrIncome);
        bundle.putInt(POSITION_KEY, position);
        bundle.putSerializable(SINGLE_QUESTION_BEAN_KEY, bean);
        singleQuestionFragment.setArguments(bundle);
        return singleQuestionFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_single_question;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        try {
            // Any failure in these steps, such as missing arguments, is caught below and printed,
            // and the remaining setup steps are skipped.
            otherList = (ArrayList<CommonListOrListBean>) getArguments()
                    .getSerializable(QUESTION_LIST_KEY);
            bean =
                    (CommonListOrListBean) getArguments().getSerializable(SINGLE_QUESTION_BEAN_KEY);
            position = getArguments().getInt(POSITION_KEY);
            showViews(bean);
            mListView.setOnItemClickListener(this);
            mCommonTextAdapter = new CommonTextAdapter(mContext);
            // Removing by index keeps the displayed question out of the alternatives; for example,
            // list [A,B,C] with position 1 leaves [A,C].
            otherList.remove(position);
            mCommonTextAdapter.setData(otherList);
            mListView.setAdapter(mCommonTextAdapter);
            getSystemInfo();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void getSystemInfo() {

        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSystemInfo("0"),
                new RxSubscriber<SystemInfoBean>(mContext) {
            @Override
            protected void _onNext(SystemInfoBean systemInfoBean) {
                if (systemInfoBean != null) {
                    callPhoneNumber = systemInfoBean.getPassengerService();
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    /**
     * Title and back handling are set only for a non-null name, and null fields leave the previous
     * text in place, which matters when onItemClick reuses this method.
     */
    private void showViews(CommonListOrListBean bean) {
        if (bean.getName() != null) {
            initTitle(true, true, false, false, false, R.mipmap.back, bean.getName(), -1, "", "");
            registerBack();
        }
        if (bean.getName() != null) {
            tvName.setText(bean.getName());
        }
        if (bean.getDetails() != null) {
            tvDetails.setText(bean.getDetails());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help:
                // The flag is cleared as soon as the request is sent, whatever its outcome, so any
                // later tap only shows the tip.
                if (!hasHelp) {
                    tip("不可重读提交!");
                    return;
                }
                submitHelp("0", String.valueOf(bean.getId()));
                hasHelp = false;
                break;
            case R.id.no_help:

                if (!noHelp) {
                    tip("不可重读提交!");
                    return;
                }
                submitHelp("1", String.valueOf(bean.getId()));
                noHelp = false;
                break;

            case R.id.call_kefu:
                // Confirming dismisses the dialog and requests the phone permission; the call
                // itself is placed in hasPermission.
                callPhoneDialog = new CustomDialog(mContext, callPhoneNumber, null,
                        "拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhoneDialog.dismiss();
                        permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhoneDialog.dismiss();
                    }
                });
                callPhoneDialog.show();
                break;
            default:
                break;
        }

    }

    @Override
    protected void hasPermission() {
        super.hasPermission();
        ActivityUtils.callPhone(mContext, callPhoneNumber);
    }

    private void submitHelp(String type, String questionId) {
        // The loading indicator is hidden again on both success and error.
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().upDateOrderQuestion(questionId, type),
                new RxSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(Object o) {
                hideL();
                tip("已提交");
            }

            @Override
            protected void _onError(String message) {
                hideL();
            }
        }));
    }

    @Override
    protected BasePresenter registrPresenter() {
        return null;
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
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Swaps the tapped question with the displayed one: with current A and list [B,C,D],
            // tapping C shows C and leaves [B,D,A]. this.bean is reassigned last because the add
            // still needs the old value.
            CommonListOrListBean bean = otherList.get(position);
            showViews(bean);
            otherList.remove(bean);
            otherList.add(this.bean);
            mCommonTextAdapter.setData(otherList);
            mCommonTextAdapter.notifyDataSetChanged();
            this.bean = bean;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }
}
