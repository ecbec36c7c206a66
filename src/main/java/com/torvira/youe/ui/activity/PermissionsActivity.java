/*
 * Shows three rows explaining the storage, location and device-info permissions, and when the user
 * confirms, asks for the phone-state, storage and location permissions before opening
 * LoginActivity. initViewsAndEvents builds the rows from three parallel arrays and sets the
 * "isPermission" preference to true. It then attaches PermissionAdapter and starts a system-info
 * request that fills servicePrivacy and userPrivacy. Clicks reach onClick, onViewClicked and
 * user_pact through the view binding, and the two agreement handlers open a page only after their
 * URL has arrived. PermissionGen passes the system's answer to the annotated success or fail
 * method, and both of them go to login.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.PermissionInfoClass;
import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.ItemDecoration;
import com.torvira.youe.util.ShareProferenceUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class PermissionsActivity extends BaseMvpActivity  {


    /**
     * 首次获取权限
     **/
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 111;

    /**
     * Never assigned in this class; PermissionsActivity_ViewBinding sets it from
     * R.id.rv_permission_list.
     */
    RecyclerView recyclerView;

    private List<PermissionInfoClass> list;

    /**
     * Parallel arrays that initData reads by one index: entry i of each describes the same row.
     * The loop runs to name.length, so a shorter icon or info array would throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[] permissionIcon = new int[]{R.mipmap.icon_storage, R.mipmap.icon_location, R.mipmap.icon_remind};
    private String[] name = new String[]{"存储", "定位", "设备信息"};
    private String[] info = new String[]{"申请储存权限，读取网约车、订单活动等重要信息",
            "申请定位权限，在使用网约车业务时显示导航路线",
            "申请电话，设备信息权限，快速诊断问题"};


    /**
     * Filled only by a successful getSystemInfo response and null until then, which is why both
     * agreement handlers check for emptiness first.
     */
    private String servicePrivacy;
    private String userPrivacy;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_permissions;
    }

    @Override
    protected void initViewsAndEvents() {

        initData();
        // Written as soon as the screen opens, before any permission has been answered.
        ShareProferenceUtil.setBooleanData(mContext,"isPermission",true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        ItemDecoration decoration = new ItemDecoration(0, 0, 0, 40);
        recyclerView.addItemDecoration(decoration);

        PermissionAdapter adapter = new PermissionAdapter(this, list);
        recyclerView.setAdapter(adapter);
        getSystemInfo();
    }

    /**
     * Builds one PermissionInfoClass per name: the three arrays give three rows, for example row 1
     * pairs icon_location with its location text.
     */
    private void initData() {
        list = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            PermissionInfoClass permissionInfoClass = new PermissionInfoClass();
            permissionInfoClass.setPermissionIcon(permissionIcon[i]);
            permissionInfoClass.setPermissionName(name[i]);
            permissionInfoClass.setPermissionInfo(info[i]);

            list.add(permissionInfoClass);

        }
    }


    private void getSystemInfo(){
        // The argument "0" is sent as given. The subscription goes through addSubscribe so that
        // unSubscribe in onDestroy can cancel it. An error is ignored, which leaves both URLs
        // null.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSystemInfo("0"), new RxSubscriber<SystemInfoBean>(mContext) {
            @Override
            protected void _onNext(SystemInfoBean bean) {

                // A null response leaves the URLs unchanged rather than clearing them.
                if(bean!=null){
                    servicePrivacy = bean.getServicePrivacy();
                    userPrivacy = bean.getUserAgreement();
                }

            }

            @Override
            protected void _onError(String message) {

            }
        }));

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
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Cancel skips the permission request and goes straight to login, while confirm asks for the
     * permissions first.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                gotoLogin();
                break;
            case R.id.btn_confirm:
                //给予权限
                initPermission();
                break;
        }
    }

    private void initPermission() {

        // Runtime permission prompts exist only from API 23 (Android 6.0). Below that, the
        // manifest grants the permissions at install, so the screen goes straight to login.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.with(this)
                    .addRequestCode(REQUEST_CODE_ASK_PERMISSIONS)
                    .permissions(
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION


                    )
                    .request();
        } else {
            gotoLogin();
        }
    }

    /**
     * Without this forwarding, PermissionGen never learns the result and neither annotated method
     * runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //传递接口实现类
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionSuccess() {
        //此处是权限已授予成功的处理
        gotoLogin();
    }

    /**
     * A refusal leads to the same login screen as a grant, so the user is never blocked here.
     */
    @PermissionFail(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionFail() {
        //此处是权限授予失败的处理
        gotoLogin();
    }

    /**
     * Starts LoginActivity without calling finish, so this screen stays on the back stack.
     */
    private void gotoLogin() {
        startActivity(new Intent(this, LoginActivity.class));


    }


    /**
     * Opens servicePrivacy in BaseWebActivity with a title and a bottom-bar flag. While the URL
     * has not arrived, it shows a tip and returns instead.
     */
    public void onViewClicked() {

        if(TextUtils.isEmpty(servicePrivacy)){
            tip("协议地址未获取到");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "服务和隐私条款");
        bundle.putString("BUNDLE_KEY_URL", servicePrivacy);
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);


    }

    /**
     * Same as onViewClicked, but for userPrivacy and the user-agreement title.
     */
    public void user_pact() {

        if(TextUtils.isEmpty(userPrivacy)){
            tip("协议地址未获取到");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "用户协议");
        bundle.putString("BUNDLE_KEY_URL", userPrivacy);
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);

    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending system-info request so its callback cannot write into a destroyed
        // activity.
        unSubscribe();
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }


    /**
     * Binds each PermissionInfoClass to one item_permissions row. It holds the same list instance
     * that initData built.
     */
    class PermissionAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context context;
        private List<PermissionInfoClass> list;

        public PermissionAdapter(Context context, List<PermissionInfoClass> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return ViewHolder.create(context, R.layout.item_permissions, viewGroup);
        }


        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {

            PermissionInfoClass p = list.get(i);

            // The icon is set as the view's background, not as its image source.
            viewHolder.setBgRes(R.id.iv_permission_type, p.getPermissionIcon());

            viewHolder.setText(R.id.txt_permission_name, p.getPermissionName());
            viewHolder.setText(R.id.txt_permission_info, p.getPermissionInfo());


        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows instead of throwing.
            return list == null ? 0 : list.size();
        }
    }

}
