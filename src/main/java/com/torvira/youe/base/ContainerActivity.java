/*
 * Hosts one of many screens inside a single activity. The caller puts an int under KEY in the
 * launching Intent; initViewsAndEvents reads it once and switches on it to build the matching
 * fragment, sometimes from more extras, and show() puts that fragment into the LAYOUT_ID
 * container. The fragment that ends up in the manager is looked up again by its type later.
 * onKeyDown lets an invite screen close its share popup before back goes further, and
 * onActivityResult hands photo request codes to a personal-info screen. Every result also goes to
 * UMShareAPI first and to the superclass last.
 */
package com.torvira.youe.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.BaseActivity;
import com.base.BaseFragment;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.torvira.youe.R;
import com.torvira.youe.citycar.view.fragment.DutyCancelFragment;
import com.torvira.youe.citycar.view.fragment.SpecialWaitCancelFragment;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.YaoQingBean;
import com.torvira.youe.ui.fragment.ChooseAllCityFragment;
import com.torvira.youe.ui.fragment.ChooseDownCityFragment;
import com.torvira.youe.ui.fragment.ChooseUpCityFragment;
import com.torvira.youe.ui.fragment.CommonAddressFragment;
import com.torvira.youe.ui.fragment.CoupomFragment;
import com.torvira.youe.ui.fragment.CouponRedemptionFragment;
import com.torvira.youe.ui.fragment.CustomerCenterFragment;
import com.torvira.youe.ui.fragment.DriverMesFragment;
import com.torvira.youe.ui.fragment.FeedBackFragment;
import com.torvira.youe.ui.fragment.FragmentActLog;
import com.torvira.youe.ui.fragment.FragmentInvitedRule;
import com.torvira.youe.ui.fragment.FreePayInfoFragment;
import com.torvira.youe.ui.fragment.GXHFragment;
import com.torvira.youe.ui.fragment.HomeMessageFragment;
import com.torvira.youe.ui.fragment.InstradCallCarFragment;
import com.torvira.youe.ui.fragment.InviteFriendFragment;
import com.torvira.youe.ui.fragment.JJNeedHelpFragment;
import com.torvira.youe.ui.fragment.LeaglFragment;
import com.torvira.youe.ui.fragment.MessageDetailsFragment;
import com.torvira.youe.ui.fragment.MessageFragment;
import com.torvira.youe.ui.fragment.MessageInfoFragment;
import com.torvira.youe.ui.fragment.MessageListFragment;
import com.torvira.youe.ui.fragment.MimeTripFragment;
import com.torvira.youe.ui.fragment.MimeWalletFragment;
import com.torvira.youe.ui.fragment.NeedHelpFragment;
import com.torvira.youe.ui.fragment.OrderDetailsFragment;
import com.torvira.youe.ui.fragment.OrderQuestionFragment;
import com.torvira.youe.ui.fragment.PermissionFragment;
import com.torvira.youe.ui.fragment.PersonInfoSettingFragment;
import com.torvira.youe.ui.fragment.PersonalInfoFragment;
import com.torvira.youe.ui.fragment.SingleQuestionFragment;
import com.torvira.youe.ui.fragment.SpellChooseDriverFragment;
import com.torvira.youe.ui.fragment.SpellChooseSeatFragment;
import com.torvira.youe.ui.fragment.TransferListFragment;
import com.torvira.youe.ui.fragment.TripSafetyNewFragment;
import com.torvira.youe.ui.fragment.UserPactFragment;
import com.torvira.youe.ui.fragment.main.SpellConfirmUseCarFragment;
import com.torvira.youe.ui.fragment.main.TravalShopFragment;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

/**
 * 容器Activity
 */

public class ContainerActivity extends BaseActivity {
    /**
     * Intent extra that holds the screen code. initViewsAndEvents reads it with a default of 0,
     * and no case is 0, so an Intent without this extra leaves the container empty.
     */
    public static final String KEY = "Container_Key";
    /**
     * Container view id that every show() replacement targets. The layout from
     * getContentViewLayoutID has to contain a view with this id, or the replacement fails when the
     * transaction runs.
     */
    public static final int LAYOUT_ID = R.id.layout_id;
    /**
     * Screen codes form a chain that starts at 1, each code being the one before plus one:
     * FRAGMENT_MESSAGE_LIST is 2, FRAGMENT_PERSONAL_INFO is 4 and FRAGMENT_SHOP is 30. Putting a
     * new constant in the middle renumbers every later code, so new codes belong after the last
     * one.
     */
    public static final int FRAGMENT_MAIN_MESSAGE = 1;
    public static final int FRAGMENT_MESSAGE_LIST = FRAGMENT_MAIN_MESSAGE + 1;
    public static final int FRAGMENT_MESSAGE_DETAILS = FRAGMENT_MESSAGE_LIST + 1;
    public static final int FRAGMENT_PERSONAL_INFO = FRAGMENT_MESSAGE_DETAILS + 1;
    public static final int FRAGMENT_CUSTOMER_CENTER = FRAGMENT_PERSONAL_INFO + 1;
    public static final int FRAGMENT_USE_GUIDE = FRAGMENT_CUSTOMER_CENTER + 1;
    public static final int FRAGMENT_FEED_BACK = FRAGMENT_USE_GUIDE + 1;
    public static final int FRAGMENT_LEGAL = FRAGMENT_FEED_BACK + 1;
    public static final int FRAGMENT_DIRVER_MESSAGE = FRAGMENT_LEGAL + 1;
    public static final int FRAGMENT_MIME_WALLET = FRAGMENT_DIRVER_MESSAGE + 1;
    public static final int FRAGMENT_MIME_CONPON = FRAGMENT_MIME_WALLET + 1;
    public static final int FRAGMENT_CHOOSE_UP_CITY = FRAGMENT_MIME_CONPON + 1;
    public static final int FRAGMENT_CHOOSE_DOWN_CITY = FRAGMENT_CHOOSE_UP_CITY + 1;
    public static final int FRAGMENT_USER_PACT = FRAGMENT_CHOOSE_DOWN_CITY + 1;
    public static final int FRAGMENT_FREE_PAY_INFO = FRAGMENT_USER_PACT + 1;
    public static final int FRAGMENT_INVITE_PRIZES = FRAGMENT_FREE_PAY_INFO + 1;
    public static final int FRAGMENT_TRIP_SAFETY = FRAGMENT_INVITE_PRIZES + 1;
    public static final int FRAGMENT_COMMON_ADDRESS = FRAGMENT_TRIP_SAFETY + 1;
    public static final int FRAGMENT_ORDER_QUESTION = FRAGMENT_COMMON_ADDRESS + 1;
    public static final int FRAGMENT_ORDER_DETAILS = FRAGMENT_ORDER_QUESTION + 1;
    public static final int FRAGMENT_SINGLE_QUESTION = FRAGMENT_ORDER_DETAILS + 1;
    public static final int FRAGMENT_INSTEAD_PERSONAL = FRAGMENT_SINGLE_QUESTION + 1;
    public static final int FRAGMENT_NEED_HELP = FRAGMENT_INSTEAD_PERSONAL + 1;
    public static final int FRAGMENT_JJ_NEED_HELP = FRAGMENT_NEED_HELP + 1;
    public static final int FRAGMENT_UPDATE_CHOOSE_ADDRESS = FRAGMENT_JJ_NEED_HELP + 1;
    public static final int FRAGMENT_KUAISU_XIADAN = FRAGMENT_UPDATE_CHOOSE_ADDRESS + 1;
    public static final int FRAGMENT_CHONGXIN_YUYUE = FRAGMENT_KUAISU_XIADAN + 1;
    public static final int FRAGMENT_GOTO_ZHUANCHE = FRAGMENT_CHONGXIN_YUYUE + 1;
    public static final int FRAGMENT_GOTO_PINCHE = FRAGMENT_GOTO_ZHUANCHE + 1;
    public static final int FRAGMENT_SHOP = FRAGMENT_GOTO_PINCHE + 1;
    public static final int FRAGMENT_MIMETRIP = FRAGMENT_SHOP + 1;
    /**
     * This code steps by 2, so it is 33, and every later code carries that offset. For example,
     * FRAGMENT_DUTY_CANCEL is 34 and FRAGMENT_PERMISSION is 46.
     */
    public static final int FRAGMENT_TRANSFER_TRIP = FRAGMENT_MIMETRIP + 2; //32 未使用
    public static final int FRAGMENT_DUTY_CANCEL = FRAGMENT_TRANSFER_TRIP + 1;
    public static final int SPECIAL_WAIT_ORDER_CANCEL = FRAGMENT_DUTY_CANCEL + 1;
    public static final int FRAGMENT_COUPON_REDEMPTION = SPECIAL_WAIT_ORDER_CANCEL + 1;
    public static final int FRAGMENT_COUPON_REDEMPTION_LOG = FRAGMENT_COUPON_REDEMPTION + 1;
    public static final int FRAGMENT_ACT_LOG = FRAGMENT_COUPON_REDEMPTION_LOG + 1;  //优惠活动
    public static final int FRAGMENT_INVITE_RULE = FRAGMENT_ACT_LOG + 1;
    public static final int FRAGMENT_MESSAGE = FRAGMENT_INVITE_RULE + 1;
    public static final int FRAGMENT_MESSAGE_INFO = FRAGMENT_MESSAGE + 1;
    public static final int FRAGMENT_CHOOSE_SEAT = FRAGMENT_MESSAGE_INFO + 1;
    public static final int FRAGMENT_CHOOSE_DRIVER = FRAGMENT_CHOOSE_SEAT + 1;
    public static final int FRAGMENT_PERSON_INFO_CENTER = FRAGMENT_CHOOSE_DRIVER + 1;
    public static final int FRAGMENT_GXH = FRAGMENT_PERSON_INFO_CENTER + 1;
    public static final int FRAGMENT_PERMISSION = FRAGMENT_GXH + 1;
    public static final String UP_CITY_REGION_CODE = "UP_CITY_REGION_CODE"; //上车的城市区域code
    public static final String UP_CITY_REGION_CODE_SP = "UP_CITY_REGION_CODE_SP"; //上车的城市区域code
    public static final String INTENT_KEY_DIVIER_MESSAGE = "CarMeaageBean";
    public static final String INTENT_KEY_DIVIER_NAME = "INTENT_KEY_DIVIER_NAME";
    /**
     * Codes 55 and 56 fall outside the 2 to 4 range that onActivityResult hands to the photo
     * handler. A result with these codes reaches only UMShareAPI and the superclass here.
     */
    public static final int REQUEST_DIVIER_MESSAGE = 55;
    public static final int RESULT_DIVIER_MESSAGE = 56;

    public static final String CCGLS = "CCGLS";
    public static final String ROUTE_KM = "ROUTE_KM";
    public static final String BASE_PRICE = "BASE_PRICE";
    public static final String PRICE_FREE = "0"; //免费条件
    public static final String ALL_PRICE = "ALL_PRICE"; //总价

    public static final String PRICE_DETAILS = "PRICE_DETAILS"; //价格明细

    private Bundle bundleForm;

    /**
     * Screen code copied from the KEY extra; the switch in initViewsAndEvents uses it to pick the
     * fragment.
     */
    private int type;

    /**
     * Replaces any fragment already in the LAYOUT_ID container. The transaction is not added to
     * the back stack, so back has no earlier fragment to return to. commitAllowingStateLoss lets
     * the commit run even after state was saved, but the change can then be lost if the activity
     * is restored from that saved state.
     */
    private void show(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(LAYOUT_ID, fragment).commitAllowingStateLoss();
    }

    private void show(BaseFragment fragment, Bundle bundle) {
        getSupportFragmentManager().beginTransaction().replace(LAYOUT_ID, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_container;
    }


    /**
     * Reads the screen code and shows its fragment. Every case that calls getIntent().getExtras()
     * runs only after KEY has matched, and KEY is itself an extra, so the Bundle is not null
     * there. A missing inner key gives 0 from getInt and null from getSerializable or getString,
     * and those defaults go straight into the fragment factories. A code with no case shows
     * nothing.
     */
    @Override
    protected void initViewsAndEvents() {

        type = getIntent().getIntExtra(KEY, 0);

        switch (type) {
            case FRAGMENT_MAIN_MESSAGE:
                show(new HomeMessageFragment());
                break;
            case FRAGMENT_MESSAGE_LIST: //消息列表
                // The TYPE extra goes into a local that shadows the field only inside this switch;
                // the field still holds the KEY code.
                int type = getIntent().getExtras().getInt("TYPE");
                show(MessageListFragment.newInstance(type));
                break;
            case FRAGMENT_MESSAGE_DETAILS: //消息详情
                show(new MessageDetailsFragment());
                break;
            case FRAGMENT_PERSONAL_INFO: //个人信息
                show(new PersonalInfoFragment());
                break;
            case FRAGMENT_CUSTOMER_CENTER: //客户中心
                show(new CustomerCenterFragment());
                break;
            case FRAGMENT_FEED_BACK://意见反馈
                show(new FeedBackFragment());
                break;
            case FRAGMENT_LEGAL://法律公约
                show(new LeaglFragment());
                break;
            case FRAGMENT_DIRVER_MESSAGE://司机消息
                show(new DriverMesFragment());
                break;
            case FRAGMENT_MIME_WALLET://钱包
                show(new MimeWalletFragment());
                break;
            case FRAGMENT_MIME_CONPON://优惠券
                show(new CoupomFragment());
                break;
            case FRAGMENT_CHOOSE_UP_CITY://选择上车城市
                // Passes the whole extras Bundle to the factory along with page_type, so every
                // extra the caller set reaches this fragment.
                show(ChooseUpCityFragment.newInstance(getIntent().getExtras().getInt("page_type"), getIntent().getExtras()),  getIntent().getExtras());
                break;
            case FRAGMENT_CHOOSE_DOWN_CITY://选择下车城市
                // homeBean is cast to HomeAddressBean. A stored value of another Serializable type
                // throws ClassCastException here, while a missing value passes null.
                show(ChooseDownCityFragment.newInstance(getIntent().getExtras().getInt("page_type"), (HomeAddressBean) getIntent().getExtras().getSerializable("homeBean")));
                break;
            case FRAGMENT_USER_PACT://用户协议
                show(new UserPactFragment());
                break;
            case FRAGMENT_FREE_PAY_INFO://免单详情
                show(new FreePayInfoFragment());
                break;
            case FRAGMENT_INVITE_PRIZES://邀请好友有奖
                show(new InviteFriendFragment());
                break;
            case FRAGMENT_TRIP_SAFETY: //行程安全
                show(new TripSafetyNewFragment());
                break;
            case FRAGMENT_COMMON_ADDRESS:
                show(new CommonAddressFragment());
                break;
            case FRAGMENT_ORDER_QUESTION:
                show(new OrderQuestionFragment());
                break;
            case FRAGMENT_ORDER_DETAILS:
                // The question list is read as a raw ArrayList, so its element type is not checked
                // at this point. A wrong element type shows up only when the fragment reads an
                // item.
                show(OrderDetailsFragment.newInstance((ArrayList) getIntent().getExtras().getSerializable("QUESTION_LIST_KEY"),
                        (CommonListOrListBean) getIntent().getExtras().getSerializable("SINGLE_QUESTION_BEAN_KEY"), (MimeTripListBean) getIntent().getExtras().getSerializable("TRIP_ITEM_KEY")));
                break;
            case FRAGMENT_SINGLE_QUESTION:
                // Uses the same QUESTION_LIST_KEY and SINGLE_QUESTION_BEAN_KEY extras as the
                // order-details case. POSITION_KEY gives 0 when it is absent.
                show(SingleQuestionFragment.newInstance((ArrayList) getIntent().getExtras().getSerializable("QUESTION_LIST_KEY"),
                        (CommonListOrListBean) getIntent().getExtras().getSerializable("SINGLE_QUESTION_BEAN_KEY"), getIntent().getExtras().getInt("POSITION_KEY")));
                break;
            case FRAGMENT_INSTEAD_PERSONAL:
                show(new InstradCallCarFragment());
                break;
            case FRAGMENT_NEED_HELP:
                show(new NeedHelpFragment());
                break;
            case FRAGMENT_JJ_NEED_HELP:
                show(new JJNeedHelpFragment());
                break;
            case FRAGMENT_UPDATE_CHOOSE_ADDRESS:
                // parent_region is passed as given; without it the factory receives null.
                show(ChooseAllCityFragment.newInstance(getIntent().getExtras().getString("parent_region")));
                break;
            case FRAGMENT_SHOP:
                show(new TravalShopFragment());
                break;
            case FRAGMENT_MIMETRIP:
                show(new MimeTripFragment());
                break;
            case FRAGMENT_TRANSFER_TRIP:
                show(new TransferListFragment());
                break;
            case FRAGMENT_DUTY_CANCEL:
                show(new DutyCancelFragment());
                break;
            case SPECIAL_WAIT_ORDER_CANCEL:
                show(new SpecialWaitCancelFragment());
                break;
            case FRAGMENT_COUPON_REDEMPTION:
                show(new CouponRedemptionFragment());
                break;
            case FRAGMENT_COUPON_REDEMPTION_LOG:
                // Codes 37 and 38 both show FragmentActLog and differ only in the argument: 1 here
                // and 0 for FRAGMENT_ACT_LOG.
                show(FragmentActLog.newInstance(1));
                break;
            case FRAGMENT_ACT_LOG:
                show(FragmentActLog.newInstance(0));
                break;
            case FRAGMENT_INVITE_RULE:
                // The rule extra has to be a YaoQingBean.ActBean, or the cast throws; an absent
                // rule passes null.
                show(FragmentInvitedRule.newInstance((YaoQingBean.ActBean) getIntent().getExtras().getSerializable("rule")));
                break;
            case FRAGMENT_MESSAGE:
                show(new MessageFragment());
                break;
            case FRAGMENT_MESSAGE_INFO:
                show(new MessageInfoFragment());
                break;
            case FRAGMENT_CHOOSE_SEAT:
                show(new SpellChooseSeatFragment());
                break;
            case FRAGMENT_CHOOSE_DRIVER:
                show(new SpellChooseDriverFragment());
                break;
            case FRAGMENT_PERSON_INFO_CENTER:
                show(new PersonInfoSettingFragment());
                break;
            case FRAGMENT_GXH:
                show(new GXHFragment());
                break;
            case FRAGMENT_PERMISSION:
                show(new PermissionFragment());
                break;
        }

    }

    /**
     * Empty body, so any event delivered here is dropped, even though isBindEventBusHere returns
     * true.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Connectivity changes get no reaction in this activity.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }


    /**
     * Consumes only a first back press (repeat count 0) that finds a showing share popup in an
     * InviteFriendFragment. It dismisses the popup and returns true, so the activity stays open.
     * Other keys, repeated back events and other fragments go to the default handling, where there
     * is no fragment back-stack entry to pop.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {//  按返回键
            // Takes index 0 of the manager's fragment list and checks for an empty list first.
            // When show() is the only thing adding fragments, index 0 is the fragment in the
            // container.
            Fragment fragment = getSupportFragmentManager().getFragments().isEmpty() ? null : getSupportFragmentManager().getFragments().get(0);
            if (null != fragment) {
                // 如果是拼车确认用车页面
                if (fragment instanceof SpellConfirmUseCarFragment) {
                    SpellConfirmUseCarFragment sh = (SpellConfirmUseCarFragment) getSupportFragmentManager().getFragments().get(0);
                } else if (fragment instanceof InviteFriendFragment) {
                    InviteFriendFragment sh = (InviteFriendFragment) getSupportFragmentManager().getFragments().get(0);
                    // mSharePopUpwindow is checked for null before isShowing. Only a popup that is
                    // actually showing consumes the key.
                    if (null != sh.mSharePopUpwindow && sh.mSharePopUpwindow.isShowing()) {
                        sh.mSharePopUpwindow.dismiss();
                        return true;
                    } else {
                        return super.onKeyDown(keyCode, event);
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to UMShareAPI first, whatever the request code, so share and
        // third-party login flows started from this activity get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Codes 2, 3 and 4 go to the personal-info screen's photoUtils together with this
            // activity. If another fragment sits at index 0, these codes are not handled here.
            case 2:
            case 3:
            case 4:
                Fragment fragment = getSupportFragmentManager().getFragments().get(0);
                if (null != fragment && fragment instanceof PersonalInfoFragment) {
                    PersonalInfoFragment pf = (PersonalInfoFragment) fragment;
                    pf.photoUtils.onActivityResult(this, requestCode, resultCode, data);
                }
                break;
        }
        // The superclass call comes last, so FragmentActivity can still deliver results for
        // requests that fragments started.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
