/*
 * Shows the user's invitation figures and lets them share an invitation link. At setup two
 * requests run: one fills the invited, active and order counts, and the other stores the link, the
 * rules payload and the share description in fields. Tapping the ready-to-invite row opens a share
 * popup and dims the screen. The popup's item callback checks that the link has arrived and that
 * the chosen app is installed, then builds a web share or sends the link by SMS. The share
 * listener drives the loading indicator, and onDestroy releases the share API and both requests.
 */
package com.torvira.youe.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.yoojia.qrcode.qrcode.QRCodeEncoder;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.InvitedListBean;
import com.torvira.youe.model.bean.YaoQingBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.InviteFriendPresenter;
import com.torvira.youe.presenter.contract.InviteFriendContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.NvitedFriendListActivity;
import com.torvira.youe.ui.widgets.popupwindow.SharePopUpwindow;
import com.torvira.youe.util.ExampleUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

import rx.Subscription;

/**
 * 邀请好友
 */

public class InviteFriendFragment extends BaseMvpFragment implements PopupWindow.OnDismissListener,
    SharePopUpwindow.OnShareBroadItemLisener, View.OnClickListener, InviteFriendContract.View {

  /**
   * Created anew on each ready-to-invite tap and kept so the item callback can dismiss it.
   */
  public SharePopUpwindow mSharePopUpwindow = null;
  LinearLayout llContainer;
  TextView mTxtInvitedNum;
  TextView mTxtActiveNum;
  TextView mTxtRegistNum;

  /**
   * Invitation link from getSystemInfo; it stays null until that request succeeds, and
   * itemShareItemBroadClick refuses to share while it is null.
   */
  private String shareUrl;
  /**
   * Activity payload passed as the serializable "rule" extra when the rules row is tapped; it is
   * null if the request has not returned.
   */
  private YaoQingBean.ActBean actUrl;
  /**
   * Share description; set to an empty string when the response has none.
   */
  private String details;

  private UMShareAPI mShareAPI = null;
  /**
   * Platform picked in the last share-item tap; null for SMS, which bypasses share().
   */
  private SHARE_MEDIA platform = null;

  private InviteFriendPresenter mInviteFriendPresenter;
  /**
   * Handle for the invited-list request, cancelled in onDestroy; the other request goes through
   * addSubscribe instead.
   */
  private Subscription mSubscription = null;

  @Override protected int getContentViewLayoutID() {
    return R.layout.fragment_invite;
  }

  @Override protected View getLoadingTargetView() {
    return llContainer;
  }

  @Override protected boolean isBindEventBusHere() {
    return false;
  }

  @Override protected void onEventComming(EventCenter eventCenter) {

  }

  @Override protected BasePresenter registrPresenter() {
    // Keeps the presenter in a field as well as returning it to the base class.
    return mInviteFriendPresenter = new InviteFriendPresenter(mContext, this);
  }

  /**
   * 获取友盟授权结果
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Passes the saved state to the share SDK's auth-result fetch; all four callbacks are empty,
    // so any result is dropped.
    UMShareAPI.get(getActivity())
        .fetchAuthResultWithBundle(getActivity(), savedInstanceState, new UMAuthListener() {
          @Override public void onStart(SHARE_MEDIA platform) {
          }

          @Override public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {

          }

          @Override public void onError(SHARE_MEDIA platform, int action, Throwable t) {

          }

          @Override public void onCancel(SHARE_MEDIA shareMedia, int i) {

          }
        });
  }

  @Override protected void initViewsAndEvents() {
    super.initViewsAndEvents();
    try {
      initTitleLeftIVAndMidTv(R.string.invite_prizes_title);
      // The share API is needed by the install checks in the share callback and is released in
      // onDestroy.
      mShareAPI = UMShareAPI.get(mContext);
      getListInfo();
      getSystemInfo();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void getListInfo() {
    showL();
    String emid = App.mUserInfoBean.getEmployee_id();

    // The employee id is read from the app-wide user info, so that must already be populated.
    mSubscription = RxManager.getInstance()
        .doSubscribe1(RetrofitHelper.getInstance().create().getInvitedListInfo(emid, "0"),
            new RxSubscriber<InvitedListBean>(mContext) {
              @Override protected void _onNext(InvitedListBean invitedListBean) {
                hideL();
                Logger.d("invitedListBean=" + invitedListBean.toString());
                // The counts are written only when the response carries a non-null list; otherwise
                // the text views keep whatever they showed.
                if (invitedListBean.getList() != null) {
                  // Register, active and order counts go to the invited, active and registered
                  // views in that order; appending "" turns each number into a string.
                  mTxtInvitedNum.setText(invitedListBean.getRegister() + "");
                  mTxtActiveNum.setText(invitedListBean.getActive() + "");
                  mTxtRegistNum.setText(invitedListBean.getOrder() + "");
                }
              }

              @Override protected void _onError(String message) {
                hideL();
              }
            });
  }

  /**
   * 获取邀请URL
   */
  private void getSystemInfo() {
    showLoading("正在加载中...");
    // Registered through addSubscribe, so the unSubscribe call in onDestroy covers it.
    addSubscribe(RxManager.getInstance()
        .doSubscribe1(RetrofitHelper.getInstance()
                .create()
                .getYaoQingInfo("0", App.getInstance().mUserInfoBean.getEmployee_id()),
            new RxSubscriber<YaoQingBean>(mContext) {
              @Override protected void _onNext(YaoQingBean yaoQingBean) {
                hideLoading();
                shareUrl = yaoQingBean.getYq_url();
                actUrl = yaoQingBean.getAct();
                if (yaoQingBean.getDetails() != null)
                  details = yaoQingBean.getDetails();
                else
                  details = "";
              }

              @Override protected void _onError(String message) {
                hideLoading();
              }
            }));
  }

  /**
   * 生成邀请链接的二维码并显示
   */
  private void setZXingCode() {
    // Encodes shareUrl as a 300 by 300 QR bitmap with no padding or margin and the app icon at its
    // centre, then shows it in a dialog; shareUrl must be set first.
    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
    showCodeDialog(new QRCodeEncoder.Builder().width(300)
        .height(300)
        .paddingPx(0)
        .marginPt(0)
        .centerImage(logo)
        .build()
        .encode(shareUrl));
  }

  /**
   * Builds a title-less dialog from layout_code and puts the bitmap in its iv_code image; tapping
   * outside closes it.
   */
  private void showCodeDialog(Bitmap codeBitmap) {
    Dialog dialog = new Dialog(mContext);
    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_code, null, false);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(view);
    ((ImageView) view.findViewById(R.id.iv_code)).setImageBitmap(codeBitmap);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
  }

  @Override
  public void onClick(View view) {
    // Rapid repeat taps are dropped so a double tap does not open two screens or two popups.
    if (ExampleUtil.isFastClick())
      return;
    Bundle bundle;
    switch (view.getId()) {
      //规则
      case R.id.txt_rule:
        bundle = new Bundle();
        // The rules screen runs inside ContainerActivity and gets the activity payload, which may
        // still be null before getSystemInfo returns.
        bundle.putSerializable("rule", actUrl);
        bundle.putInt("Container_Key", 39);
        readyGo(ContainerActivity.class, bundle);
        break;
      //活动日志
      case R.id.txt_act_log:
        readyGoContainer(38);
        break;
      //已邀请好友
      case R.id.txt_invited_friend:
        readyGo(NvitedFriendListActivity.class);
        break;
      case R.id.txt_ready_invite:
        //准备邀请好友
        mSharePopUpwindow = new SharePopUpwindow(mContext);
        mSharePopUpwindow.setItemCallBack(this);
        mSharePopUpwindow.setOnDismissListener(this);
        // Dims the window while the popup is open; onDismiss undoes it with openLight.
        closeLight();
        mSharePopUpwindow.showAtBottom(getActivity());
        break;
    }
  }

  @Override public void onDismiss() {
    openLight();
  }

  @Override
  public void itemShareItemBroadClick(String text) {
    // Closes the popup before any early return, so it never stays open after a pick.
    if (mSharePopUpwindow != null && mSharePopUpwindow.isShowing()) {
      mSharePopUpwindow.dismiss();
    }

    // Without the link there is nothing to send, so every option, SMS included, stops here.
    if (shareUrl == null) {
      tip("邀请链接尚未获取，请稍后再试");
      return;
    }

    // The label text selects the platform; each app-based option returns early with a message when
    // that app is not installed, so nothing is shared.
    switch (text) {
      case "微信":
        platform = SHARE_MEDIA.WEIXIN;
        if (!mShareAPI.isInstall((Activity) mContext, platform)) {
          tip(R.string.no_install_wx);
          return;
        }
        break;
      case "QQ":
        platform = SHARE_MEDIA.QQ;
        if (!mShareAPI.isInstall((Activity) mContext, platform)) {
          showMessage(R.string.no_install_qq);
          return;
        }
        break;
      case "微博":
        platform = SHARE_MEDIA.SINA;
        if (!mShareAPI.isInstall((Activity) mContext, platform)) {
          showMessage(R.string.no_install_sina);
          return;
        }
        break;
      case "朋友圈":
        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        if (!mShareAPI.isInstall((Activity) mContext, platform)) {
          showMessage(R.string.no_install_wx);
          return;
        }
        break;
      // SMS skips the share SDK: platform is cleared so share() is not called, and the link goes
      // straight to the messaging helper.
      case "短信":
        platform = null;
        ActivityUtils.sendSMS(mContext, shareUrl);
        break;
    }
    // For example, picking QQ with QQ installed shows the label plus the share string and then
    // calls share(SHARE_MEDIA.QQ).
    tip(text + getString(R.string.share));
    if (platform != null) share(platform);
  }

  /**
   * 分享
   *
   * @param platform 分享平台
   */
  private void share(SHARE_MEDIA platform) {

    //缩略图
    UMImage image = new UMImage(mContext, R.mipmap.icon);
    UMImage thumb = new UMImage(mContext, R.mipmap.icon);
    image.setThumb(thumb);
    thumb.compressFormat = Bitmap.CompressFormat.PNG;
    //分享url
    UMWeb web = new UMWeb(shareUrl);
    web.setTitle(getString(R.string.share_titie));//标题
    web.setThumb(thumb);
    web.setDescription(details);
    // The web card carries the link, a fixed title, the icon thumbnail and the description from
    // getSystemInfo; the outcome is reported through mUMShareListener.
    new ShareAction(getActivity()).setPlatform(platform)
        .withMedia(thumb)
        .withMedia(web)
        .setCallback(mUMShareListener)
        .share();
  }

  /**
   * Shows the loading indicator when a share starts and hides it on result, error or cancel;
   * result and error also show a message prefixed with the platform name.
   */
  private UMShareListener mUMShareListener = new UMShareListener() {
    @Override public void onStart(SHARE_MEDIA share_media) {
      //分享开始的回调
      showL();
    }

    @Override public void onResult(SHARE_MEDIA platform) {
      hideL();
      tip(platform + getString(R.string.share_success));
    }

    @Override public void onError(SHARE_MEDIA platform, Throwable throwable) {
      hideL();
      tip(platform + getString(R.string.share_failed));
    }

    @Override public void onCancel(SHARE_MEDIA platform) {
      hideL();
    }
  };

  @Override public void onDestroy() {
    super.onDestroy();
    // Releases the share API, then cancels the invited-list request and the subscriptions added
    // through addSubscribe.
    mShareAPI.release();
    unSubscription(mSubscription);
    unSubscribe();
  }

  @Override public void onResume() {
    super.onResume();
    // Clears any loading indicator still showing, such as one raised by the share listener's
    // onStart, whenever the fragment resumes.
    hideL();
  }

  /**
   * Presenter callback: a successful update leads to the invited friends list, while a failure is
   * ignored.
   */
  @Override public void onUpdateWxDataByUserPhoneListSuccess(String msg) {
    readyGo(NvitedFriendListActivity.class);
  }

  @Override public void onUpdateWxDataByUserPhoneListFailed(String msg) {

  }

  @Override protected void onUserVisible() {

  }

  @Override protected void onUserInvisible() {

  }

  @Override protected void onFirstUserVisible() {

  }
}
