/*
 * Shows three legal document rows and opens the chosen document's web page. Setup labels the rows
 * from a string array, shows their right icon, hides the third row and starts a request that
 * stores the document URLs in mBean. A click builds a bundle with a title, the matching URL and
 * the bottom bar flag, then starts BaseWebActivity. Until the request has succeeded, mBean is null
 * and clicks do nothing.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;
import com.torvira.youe.util.ExampleUtil;

import java.util.List;

public class LeaglFragment extends BaseMvpFragment {

  PersonalInfoItemView mPersonalInfoItemView1;
  PersonalInfoItemView mPersonalInfoItemView2;
  PersonalInfoItemView mPersonalInfoItemView3;

  /**
   * Holds the clause, user agreement and privacy URLs; it is set only by a successful
   * getSystomInfo, so a failure leaves it null.
   */
  private SystemInfoBean mBean;

  @Override protected int getContentViewLayoutID() {
    return R.layout.fragment_legal;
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
      initTitleLeftIVAndMidTv(R.string.leagl_title);
      getSystomInfo();
      // The array must hold at least three entries; otherwise get throws, the catch logs it and
      // the remaining row setup is skipped.
      List<String> list = getStringListById(R.array.lefal_list);
      mPersonalInfoItemView1.setLeftValue(list.get(0));
      mPersonalInfoItemView2.setLeftValue(list.get(1));
      mPersonalInfoItemView3.setLeftValue(list.get(2));
      mPersonalInfoItemView1.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
      mPersonalInfoItemView2.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
      mPersonalInfoItemView3.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
      mPersonalInfoItemView3.setVisibility(View.GONE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void onClick(View view) {
    if (ExampleUtil.isFastClick())
      return;
    // Without the fetched URLs there is nothing to open, so taps before the request returns are
    // ignored.
    if (mBean == null)
      return;
    Bundle bundle;
    switch (view.getId()) {
      //法律条款
      case R.id.leagl_pact:
        bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "法律条款");
        bundle.putString("BUNDLE_KEY_URL", mBean.getClause());
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        // Each case sends the same three keys; only the title and the URL getter differ.
        ActivityUtils.startActivityForBundleData(getActivity(), BaseWebActivity.class, bundle);
        break;
      case R.id.user_pact:
        //用户协议
        bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "用户协议");
        bundle.putString("BUNDLE_KEY_URL", mBean.getUserAgreement());
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(getActivity(), BaseWebActivity.class, bundle);
        break;
      case R.id.app_use_and_legal:
        //app使用协议及隐私条款
        bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "软件使用协议及隐私条款");
        bundle.putString("BUNDLE_KEY_URL", mBean.getServicePrivacy());
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(getActivity(), BaseWebActivity.class, bundle);
        break;
    }
  }

  private void getSystomInfo() {
    // Fetches system info with a fixed "0" argument and only keeps the result; errors are ignored,
    // which leaves clicks disabled.
    RxManager.getInstance()
        .doSubscribe1(RetrofitHelper.getInstance().create().getSystemInfo("0"),
            new RxSubscriber<SystemInfoBean>(mContext) {
              @Override protected void _onNext(SystemInfoBean systemInfoBean) {
                mBean = systemInfoBean;
              }

              @Override protected void _onError(String message) {

              }
            });
  }

  @Override protected void onUserVisible() {

  }

  @Override protected void onUserInvisible() {

  }

  @Override protected void onFirstUserVisible() {

  }
}
