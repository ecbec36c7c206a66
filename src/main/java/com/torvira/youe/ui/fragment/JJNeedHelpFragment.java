/*
 * Lists the help call options read from the "sos_tel" system config and dials the one the user
 * picks. The fetched entries fill the same list the adapter was given, and the first entry is
 * preselected. Tapping a row moves the adapter's highlight and the chosen value. The dial action
 * opens a confirm dialog whose dial button asks for the phone permission, and hasPermission then
 * calls the number.
 */
package com.torvira.youe.ui.fragment;

import android.Manifest;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.JJNeedHelpAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class JJNeedHelpFragment extends BaseMvpFragment implements AdapterView.OnItemClickListener {

  ListView mListView;

  private JJNeedHelpAdapter mNeedHelpAdapter;
  private Subscription mSubscription = null;
  /**
   * Shared with the adapter through setListView, so it is refilled in place rather than replaced.
   */
  private List<SysConfigBean> list = new ArrayList<>();
  /**
   * Number to dial; null until the first response or row tap.
   */
  private String value;
  private CustomDialog mCallDialog = null;

  @Override protected int getContentViewLayoutID() {
    return R.layout.fragment_jj_need_help;
  }

  @Override protected View getLoadingTargetView() {
    return null;
  }

  @Override protected boolean isBindEventBusHere() {
    return false;
  }

  @Override protected void onEventComming(EventCenter eventCenter) {

  }

  @Override protected BasePresenter registrPresenter() {
    return null;
  }

  @Override protected void initViewsAndEvents() {
    super.initViewsAndEvents();
    try {
      initTitleLeftIVAndMidTv(R.string.jj_help);
      mNeedHelpAdapter = new JJNeedHelpAdapter(mContext);
      mListView.setOnItemClickListener(this);
      setListView(mListView, list, mNeedHelpAdapter);
      getJjNeedHelpCallList();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取求助呼叫方式
   */
  private void getJjNeedHelpCallList() {

    mSubscription = RxManager.getInstance()
        .doSubscribe1(
            RetrofitHelper.getInstance().create().getSystemConfigBean("sos_tel"),
            new RxSubscriber<List<SysConfigBean>>(mContext) {
              @Override protected void _onNext(List<SysConfigBean> sysConfigBeanList) {
                list.clear();
                list.addAll(sysConfigBeanList);
                // Preselects the first entry so the dial action works without a tap; this needs at
                // least one entry, as get(0) throws on an empty list.
                mNeedHelpAdapter.seTempPosition(0);
                SysConfigBean bean = list.get(0);
                value = bean.getValue();
                mNeedHelpAdapter.notifyDataSetChanged();
              }

              @Override protected void _onError(String message) {
              }
            });
  }

  public void onClick(View view) {

    // With no selection yet there is nothing to call, so the user is asked to pick an option.
    if (value == null) {
      tip("请选择一种求助方式");
      return;
    }

    // The dial button closes the dialog and asks for CALL_PHONE; the dialing itself happens in
    // hasPermission.
    mCallDialog = new CustomDialog(mContext, value, null, "拨打", new View.OnClickListener() {
      @Override public void onClick(View v) {
        mCallDialog.dismiss();
        permissions(Manifest.permission.CALL_PHONE, "电话权限已被拒绝不再提示，去开启");
      }
    }, "取消", new View.OnClickListener() {
      @Override public void onClick(View v) {
        mCallDialog.dismiss();
      }
    });
    mCallDialog.show();
  }

  @Override protected void hasPermission() {
    super.hasPermission();
    // Calls whatever value holds at this point, which is the last preselected or tapped entry.
    ActivityUtils.callPhone(mContext, value);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    try {
      // Highlight and value move together so the dialog and the call use the row the user sees
      // selected.
      mNeedHelpAdapter.seTempPosition(position);
      mNeedHelpAdapter.notifyDataSetChanged();
      value = list.get(position).getValue();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Cancels the config request if it is still running.
    unSubscription(mSubscription);
  }

  @Override protected void onUserVisible() {

  }

  @Override protected void onUserInvisible() {

  }

  @Override protected void onFirstUserVisible() {

  }
}
