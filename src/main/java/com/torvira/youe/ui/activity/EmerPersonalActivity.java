/*
 * Shows and manages the logged-in employee's emergency contacts, up to five. On start, the swipe
 * list is bound to an adapter over `list`, and the presenter is asked for the saved contacts. The
 * load callback replaces the contents of `list`, drops rows whose phone number repeats, and
 * refreshes the adapter. The add button needs the contacts permission to already be granted, and
 * it opens the system contact picker only while fewer than five rows exist. A picked number that
 * is new is sent to the presenter, and a successful add reloads the whole list. Swiping a row and
 * tapping its first menu item deletes that contact by phone number, then removes the row locally.
 */
package com.torvira.youe.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseSwipeMenuCreator;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.JJContractListBean;
import com.torvira.youe.presenter.TripSafePresenter;
import com.torvira.youe.presenter.contract.TripShareContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.ui.adapter.ManagerJJPersonalAdapter;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * 紧急联系人	EmerPersonalActivity
 */
public class EmerPersonalActivity extends BaseMvpActivity implements OnSwipeMenuItemClickListener, TripShareContract.View {

    /**
     * Swipe-menu list; its menu comes from BaseSwipeMenuCreator and menu taps arrive in
     * onItemClick.
     */
    @BindView(R.id.recy_view)
    SwipeMenuRecyclerView mRecyclerView;
    private ManagerJJPersonalAdapter mManagerEmerPersonalAdapter;
    /**
     * Backing data for the adapter; it is changed in place (clear, addAll, remove) and never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<JJContractListBean> list = new ArrayList<>();
    /**
     * Assigned in registePresenter; every load, add and delete request goes through it.
     */
    private TripSafePresenter mTripSafePresenter = null;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_emer_personal;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleLeftIVAndMidTv(R.string.emer_title);
        // Any exception during setup or the first load request is only printed, so the screen
        // stays open with an empty list.
        try {
            mManagerEmerPersonalAdapter = new ManagerJJPersonalAdapter(mContext, list, null);
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setSwipeMenuItemClickListener(this);
            mRecyclerView.setSwipeMenuCreator(new BaseSwipeMenuCreator(mContext));
            mRecyclerView.setAdapter(mManagerEmerPersonalAdapter);
            // First load; the rows arrive in onGetJJContractListSuccess.
            getJJList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the employee id from the App user bean, both at start and after each successful add.
     */
    private void getJJList() {
        mTripSafePresenter.getJJContractList(App.getInstance().mUserInfoBean.getEmployee_id());
    }

    @Override
    protected BasePresenter registePresenter() {
        mTripSafePresenter = new TripSafePresenter(mContext, this);
        return mTripSafePresenter;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    // 点击指定控件事件
    @OnClick({R.id.to_choose_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            // 已授予通讯录权限时跳转到通讯录界面
            case R.id.to_choose_friend:
                // Only checks whether the permission is granted; nothing here asks for it, so a
                // user without it just sees the tip.
                boolean isRead = mContext.getPackageManager().checkPermission(Manifest.permission.
                        READ_CONTACTS, mContext.getPackageName().toString()) == PackageManager.PERMISSION_GRANTED;
                if (!isRead) {
                    tip("没有授予通讯录权限,请授予权限");
                }
                if (isRead) {
                    goToContactActivity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code that links the picker launch to the branch in onActivityResult.
     */
    private static final int GO_SYSTEM_CONTACT_ACTIVITY = 10;

    // 跳转到系统通讯录选择联系人,最多5个
    private void goToContactActivity() {
        int mAdapterItemCount = mManagerEmerPersonalAdapter.getItemCount();
        // The limit counts adapter rows: with 4 rows the picker opens, with 5 the toast appears
        // instead.
        if (mAdapterItemCount < 5) {
            ActivityUtils.startSysContactActivity((Activity) mContext, GO_SYSTEM_CONTACT_ACTIVITY);
        } else {
            Toast.makeText(mContext, "已达到添加上限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Last picked contact; both are reset to null when reading fails, so the add check below is
     * skipped.
     */
    String name = null;
    String telephone = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == GO_SYSTEM_CONTACT_ACTIVITY) {
                try {
                    Uri uri = data.getData();
                    // Returns name at index 0 and number at index 1; any exception, such as a
                    // missing permission, lands in the catch.
                    String[] contact = RxManager.getPhoneConntactsByRx(mContext, uri);
                    name = contact[0];
                    telephone = contact[1];
                } catch (Exception e) {
                    name = null;
                    telephone = null;
                    Toast.makeText(mContext, "没有授予通讯录权限", Toast.LENGTH_SHORT).show();
                }
                // Proceeds only when a number was read; the name may still be null.
                if (list != null && telephone != null) {
                    // 判断是否与原来的数据重复 带入参数为通讯录返回的名字和手机号
                    isAddEmerPersonalTel(name, telephone);
                }
            }
        }
        // super runs for every result, including those not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 判断是否与原来的数据重复
    private void isAddEmerPersonalTel(String name, String number) {
        // Duplicates are judged by exact phone-number string equality only, so the same digits
        // written with spaces count as a different contact, and names are ignored.
        boolean isAddTel = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTel().equals(number)) {
                isAddTel = false;
                break;
            }
        }
        if (!isAddTel) {
            tip("请不要重复添加相同的联系人");
        } else {
            mTripSafePresenter.addJJContract(App.getInstance().mUserInfoBean.getEmployee_id(), name, number, "1111");
        }
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int position, int direction) {
        // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
        closeable.smoothCloseMenu();
        // Only menu item 0 triggers an action; any other item just closes the menu.
        switch (position) {
            case 0:
                // adapterPosition indexes list directly, so the list order must match the adapter
                // rows.
                JJContractListBean contractListBean = list.get(adapterPosition);
                // Delete is keyed by phone number; the position is passed along so
                // onDeleteSucceess can drop the same row.
                mTripSafePresenter.deleteJJContract(contractListBean.getTel(), adapterPosition);
                return;
        }
    }


    @Override
    public void onGetJJContractListSuccess(Object baseEntity) {
        // Cleared in place so the adapter keeps pointing at the same list object.
        list.clear();
        // Unchecked cast; the presenter has to deliver a List of JJContractListBean.
        list.addAll((List<JJContractListBean>) baseEntity);
        // 去掉手机号重复的联系人
        for (int i = 0; i < list.size(); i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).getTel().equals(list.get(j).getTel())) {
                    list.remove(j);
                    j--;
                }
            }
        }
        mManagerEmerPersonalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetJJContractListFailed(String msg) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();

    }

    @Override
    public void onDeleteSucceess(int position) {
        tip("删除成功");
        // Removes the row by the index recorded at swipe time instead of reloading from the
        // server.
        list.remove(position);
        mManagerEmerPersonalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteFailed() {

    }

    @Override
    public void addJJContactSuccess() {
        tip("添加成功");
        // Reloads from the server rather than inserting locally, so the new row and de-duplication
        // both come from server data.
        getJJList();
    }

    @Override
    public void addJJContactFailed(String amsg) {

    }

    @Override
    public void onChangeTimeSuccess() {

    }

    @Override
    public void onChangeTimeFailed(String msg) {

    }

    // 申请通讯录和存储权限
    private void requestPermissions() {
        // Runtime requests apply only from API 23, with request code 100; earlier versions get no
        // prompt here.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionGen.with(EmerPersonalActivity.this)
                    .addRequestCode(100)
                    .permissions(
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        }
    }
}
