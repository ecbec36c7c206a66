package com.torvira.youe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.fm.openinstall.OpenInstall;
import com.github.cytetec.library.base.BaseAppManager;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.utils.TLog;
import com.mob.pushsdk.MobPush;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvira.youe.api.Constants;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.model.bean.CarMeaageBean;
import com.torvira.youe.model.bean.OtherPeopleBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.receiver.MobPushReceiver;
import com.torvira.youe.ui.activity.LoginActivity;
import com.torvira.youe.util.ShareProferenceUtil;
import com.torvira.youe.util.TokenUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: holds the logged-in user and the state the screens share, and starts the
 * outside services once the user has agreed to the privacy policy.
 */
public class App extends com.App {

    // Keys of the outside services, kept like the others in api/Constants as placeholders.
    private static final String BAIDU_PUSH_API_KEY = "YOUR_BAIDU_PUSH_API_KEY";
    private static final int BAIDU_LOGIN_TYPE_API_KEY = 0;
    private static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    private static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    private static final String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";
    private static final String SINA_REDIRECT_URL = "YOUR_SINA_REDIRECT_URL";
    /** Sequence number the push alias is set and removed with. */
    private static final int JPUSH_ALIAS_SEQUENCE = 1015;

    public static UserInfoBean mUserInfoBean;
    public static SpecialOrderDetailsBean specialOrderDetailsBean;
    public static OtherPeopleBean otherPeopleBean;
    public static CarMeaageBean carMeaageBean;

    /** Last known position; numbers from the start, so screens can centre a map before a fix. */
    public static String currentLat = "0.0";
    public static String currentLon = "0.0";
    public static String city = "";
    public static String citys = "";
    public static String qu = "";
    public static String area_id = "";
    public static String adCode = "";
    public static String currentStreet = "";
    public static String currentAddress = "";
    public static String phone = "";
    public static String versionName = "";
    public static String pushOrderId = "";
    public static String order_id = "";
    public static int mode;
    public static int billOrUp;
    /** 0 when the evaluation screen was opened from the trip list, which it then returns to. */
    public static Integer ISGOMiMETRIP = 1;
    public static boolean isFirstHasOrder = true;
    public static boolean isCancelUpdate = false;
    public static boolean locationStr = true;
    public static double pcYouhuimoney;
    public static double bcYouhuimoney;

    public static App getInstance() {
        return (App) com.App.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageUtils.getInstance().initImageLoader(this);
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return TLog.isLogEnable;
            }
        });
        if (ShareProferenceUtil.getBooleanData(this, "hasAgreePrivacyPolicy", false)) {
            initThirdThings();
        }
    }

    /**
     * Starts the push, share, install-attribution and WeChat services. Runs only after the user
     * has agreed to the privacy policy.
     */
    public void initThirdThings() {
        JPushInterface.init(this);
        MiPushClient.registerPush(this, Constants.MI_PUSH_APP_ID, Constants.MI_PUSH_APP_KEY);
        PushManager.startWork(this, BAIDU_LOGIN_TYPE_API_KEY, BAIDU_PUSH_API_KEY);
        MobPush.addPushReceiver(new MobPushReceiver());
        PlatformConfig.setWeixin(Constants.WeiXin_ID, WEIXIN_APP_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        PlatformConfig.setSinaWeibo(SINA_APP_KEY, SINA_APP_SECRET, SINA_REDIRECT_URL);
        UMShareAPI.get(this);
        OpenInstall.init(this);
        WXAPIFactory.createWXAPI(this, Constants.WeiXin_ID, true).registerApp(Constants.WeiXin_ID);
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
    }

    /**
     * Takes the user the server sent back as the current one and saves it as the stored login.
     */
    public static void upDateAppUserInfo(Context context, UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
        ShareProferenceUtil.seveBeanByFastJson(context, ShareProferenceUtil.LOGIN_USERINFO_LABEL, userInfoBean);
    }

    /**
     * Logs out: removes the push alias "p" + tel + "android", forgets the stored login and token,
     * closes every screen and opens the login screen in a new task.
     */
    public void exitApp(Context context) {
        if (mUserInfoBean != null && !TextUtils.isEmpty(mUserInfoBean.getTel())) {
            String alias = "p" + mUserInfoBean.getTel() + "android";
            JPushInterface.deleteAlias(context, JPUSH_ALIAS_SEQUENCE);
            MiPushClient.unsetAlias(context, alias, null);
            MobPush.deleteAlias();
            List<String> tags = new ArrayList<>();
            tags.add(alias);
            PushManager.delTags(context, tags);
        }
        ShareProferenceUtil.clearSharePreference(context, ShareProferenceUtil.LOGIN_USERINFO_LABEL);
        TokenUtil.setToken(context, "");
        mUserInfoBean = null;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        BaseAppManager.getInstance().clear();
    }

    /**
     * Yuan to fen as a whole number: "42.5" gives "4250"; empty text gives "0".
     */
    public String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        return new BigDecimal(price).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
