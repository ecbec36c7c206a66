/*
 * Collects app-wide values: endpoint roots, SDK identifiers, storage paths, integer event and
 * request codes, guide images and two builders for fee-rule page addresses. Most values are static
 * finals, but some flags and SERVICE_ID are mutable statics shared across the process. The first
 * use of a field that is not a compile-time constant runs class initialization. That step reads
 * external storage and App.getInstance(), so it must happen after the application instance is
 * available.
 */
package com.torvira.youe.api;

import android.os.Environment;

import com.okhttputils.ARequest;
import com.torvira.youe.App;
import com.torvira.youe.R;

import java.io.File;

public class Constants {
   public static final String ROOT_MIKANGYUN = "http://api.mixcom.cn/v2";

    public static final String AppID = "YOUR_APP_ID";
    public static final String AppSecret_Test = "YOUR_APP_SECRET_TEST";
    //  发送短信的 秘钥
    public static final String SEND_MSG_SIGN = "YOUR_SEND_MSG_SIGN";

    public static final String AppSecret_Live = "YOUR_APP_SECRET_LIVE";

    public static final int   CAR_MESSAGE_ID_AND_MESSAGE  = 1005;
    //  文件存储路径
    public static final String SAVE_PATH= Environment.getExternalStorageDirectory().getPath();

    public static final String DOWNLOAD_NAME = "app.apk";

    /**
     * Built from the app cache directory. PATH_CACHE nests one level deeper, giving
     * <cache>/data/NetCache.
     */
    public static final String PATH_DATA=  App.getInstance().getCacheDir().getAbsolutePath()  +File.separator+"data";
    public static final String PATH_CACHE=PATH_DATA+ File.separator+"NetCache";

    public static final String WeiXin_ID = "YOUR_WEIXIN_APP_ID";

    public static final  String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    public static  final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";
    // 是否为盒号
    public  static final   boolean isBox =  false;

    public static final String SHIYONGZHINAN = "http://help.example/passengerHelp/course.html";

    /**
     * A relative path ending in a question mark; it becomes a full address only when getJifeiguize
     * puts the debug or release root in front.
     */
    public static final String JIFEIGUIZE =  "passengerHelp/answer/shoufeibiaozhun.html?";

    public static final String JIFEIGUIZE_SEAT =  "passengerHelp/answer/seatshoufeibiaozhun.html?";

    /**
     * These three are non-final, so any code may change them. Each starts false and is seen by
     * every reader in the process.
     */
    public static boolean IS_KEHU_QUXIAO = false;

    public static boolean IS_UPDATE = false;

    public static boolean ISDAIPINGJIA = false;

    /**
     * A non-final long; readers get whatever value was last assigned.
     */
    public static long SERVICE_ID = 45338 ;

    /**
     * Receivers match these codes by equality, so a new code must not reuse a value that some
     * receiver already handles.
     */
    public static final   int EVENT_CODE_INSTEAD_PERSONAL = 1006;

    public static final   int EVENT_CODE_CANCEL_ORDER_WAIT_ORDER = 1012;

    public static final   int EVENT_CODE_CANCEL_ORDER_WAIT_DIVIDER = 1012;
    //接第一次的页面选择, 然后更新
    public static final int  EVENT_CODE_CHMMON_CHOOSE_ICON= 1007;

    public static final  int EVENT_CODE_CHOOSE_DATA = 1008;

    public static final  int EVENT_CODE_UPDATE_UP_ADDRESS = 1009;
    //  first home
    public static final   int  EVENT_CODE_SEARCH_NEW_ADDRESS=1010;

    public static final  int FIST_HOME_CHOOSE_UP_ADDRESS = 1001;

    public static final   int FIST_HOME_CHOOSE_DOWN_ADDRESS = 1002 ;

    public static final  int OK_CAR_CHOOSE_UP_ADDRESS =1003;

    public static final   int  OK_CAR_CHOOSE_DOWN_ADDRESS =1004 ;
    // 关闭登录页面和重新登录
    public static final  int  EVENT_CODE_FINISH_LOGIN_ACTIVITY = 1011;

    public static final   int BIND_JPUSH_TAG_SEQUEN = 1016 ;   //绑定 标签

    public static final   int  BIND_JPUSH_ALIAS_SEQUEN =1015;    // 绑定极光别名

    public static final   int TRANSFER_CHOOSE_DOWN_ADDRESS = 1017;

    public static final   int TRANSFER_CHOOSE_UP_ADDRESS = 1018;

    public static final   int CHOOSE_CITY = 1019 ;

    public static final   int  HOME_NOTICE_NOTIFY =1020 ;   //友情提示

    public static final   int  CHOOSE_NOW_CITY =1021 ;   // 选择城市

    public static final   int CHOOSE_DRIVER_SEAT_REQUEST =1022 ;

    public static final   int  CHOOSE_DRIVER_SEAT_DETAIL_REQUEST=1023 ;


    //  优惠券 nPrice
    public static final    int EVENT_CODE_GET_COUPOM_PRICE =1013;
    // 自己定义半价券位置
    public static final    int IS_USE_FEEL =1014;
    // 引导页的 图片
    public static final  int [] guideImage = new int[]{R.mipmap.guide_1,
            R.mipmap.guide_2,
            R.mipmap.guide_3};

    /**
     * Chooses the debug or release root from ARequest.ISDUBUG, then appends JIFEIGUIZE and two
     * query parameters without URL-encoding. For example, status 2 and pickType "A" give root +
     * JIFEIGUIZE + "type=2&code=A". A null pickType is appended as the text null.
     */
    public static String getJifeiguize(int status,String pickType){
        StringBuffer stringBuffer =  new StringBuffer(ARequest.ISDUBUG?ARequest.DEBUG_URL:ARequest.RELEASE_URL);
        stringBuffer.append(JIFEIGUIZE);

        stringBuffer.append("type=");
        stringBuffer.append(status);

        stringBuffer.append("&code=");
        stringBuffer.append(pickType);
        return stringBuffer.toString();
    }
    // laneId   startId  eid
    public static String getSeatJifeiguize(String laneId,String startId,String eid){
        // Uses the same root choice, then appends code, upId and downId in that order, each after
        // an ampersand. For example, laneId "7", startId "3" and eid "9" give root +
        // JIFEIGUIZE_SEAT + "&code=7&upId=3&downId=9".
        StringBuffer stringBuffer =  new StringBuffer(ARequest.ISDUBUG?ARequest.DEBUG_URL:ARequest.RELEASE_URL);
        stringBuffer.append(JIFEIGUIZE_SEAT);
        stringBuffer.append("&code=");
        stringBuffer.append(laneId);
        stringBuffer.append("&upId=");
        stringBuffer.append(startId);
        stringBuffer.append("&downId=");
        stringBuffer.append(eid);
        return stringBuffer.toString();
    }
}
