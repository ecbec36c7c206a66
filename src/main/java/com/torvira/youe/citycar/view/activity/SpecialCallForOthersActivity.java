/*
 * Collects the name and phone of the passenger when a ride is booked for someone else, either
 * typed in or picked from the system contacts, plus an on/off flag for notifying that person.
 * Setup pre-fills both fields from the app-wide App.otherPeopleBean when it is set. onClick
 * dispatches on the tapped view's id: it toggles the flag, goes back, confirms, or opens the
 * contact picker. The picker's answer comes back in onActivityResult, which fills the fields.
 * Confirming validates the fields and hands them on through postAndFinish, which posts an EventBus
 * event and closes the screen.
 */
package com.torvira.youe.citycar.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.OtherPeopleBean;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.ui.adapter.InsteadPersonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class SpecialCallForOthersActivity extends BaseMvpActivity implements OnItemClickListeners{

    /**
     * Request code for the contact picker; onActivityResult handles only results carrying this
     * code.
     */
    public static final int GO_SYSTEM_CONTRACT_CODE = 103;

    EditText mEditPhone;
    EditText mEditName;
    ImageView ivNotify;

    /**
     * Starts true to match ivNotify.setSelected(true) in setup, flips on each tap of the notify
     * toggle, and is sent as the bean's send flag on confirm.
     */
    private boolean             isNotify = true;
    private String              others_name;
    private String              others_tel;
    private List<OtherPeopleBean> list               = new ArrayList<>();
    private Subscription        mSubscription;
    private InputMethodManager  imm;
    private InsteadPersonAdapter mInsteadPersonAdapter;

    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Any exception during setup is printed and the steps after the failing one are skipped,
        // so imm is assigned only if everything above it succeeds.
        try {
            initTitleLeftIVAndMidTvAndRightTvtoo(R.string.change_chengcheren_title, R.string.change_right);

            mInsteadPersonAdapter =new InsteadPersonAdapter(mContext,this,list);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);

            mEditPhone.setInputType(InputType.TYPE_CLASS_PHONE);
            ivNotify.setSelected(true);
            // A previously chosen passenger, held in a static on App, is shown again when the
            // screen reopens.
            if (App.otherPeopleBean != null) {
                mEditPhone.setText(App.otherPeopleBean.getOthers_tel());
                mEditName.setText(App.otherPeopleBean.getOthers_name());
            }
            // Cached here because the confirm branch of onClick hides the keyboard through it.
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        }catch (Exception e){
            e.printStackTrace();
        }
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
    protected int getContentViewLayoutID() {
        return R.layout.fragment_instead_call_car;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    //控制回显问题
    private void isSetToEdText(String name, String phone) {
        if (!"".equals(name) || !"".equals(phone)) {
            mEditName.setText(name);
            mEditPhone.setText(phone);
        }
    }
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    /**
     * Routes clicks by view id; any id not listed below does nothing.
     */
    public void onClick(View view) {
        boolean isOpenConn = false;

        switch (view.getId()) {
            case R.id.is_or_no_notify:
                isNotify = !isNotify;
                ivNotify.setSelected(isNotify);
                break;
            // The back icon hides the keyboard and then closes the screen without posting
            // anything.
            case R.id.left_iv:
                hideSoft();
                break;
            case R.id.right_tv:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // Both trimmed fields must be non-empty; returning here leaves the screen open so
                // the user can correct them.
                if (CommonUtils.isEmpty(mEditName.getText().toString().trim()) || CommonUtils.isEmpty(mEditPhone.getText().toString().trim())) {
                    tip(R.string.please_name_phone_not_null);
                    return;
                }
                // Phone format is checked by CheckUtils.checkMobile on the trimmed text; on false
                // nothing is posted.
                if (!CheckUtils.checkMobile(mContext, mEditPhone.getText().toString().trim())) {
                    return;
                }
                postAndFinish(mEditName.getText().toString().trim(), mEditPhone.getText().toString().trim(), isNotify);
                break;
            case R.id.go_contract:
                // The READ_CONTACTS grant is only checked, not requested: without it the user gets
                // a tip and the picker is not opened.
                PackageManager pkm = mContext.getPackageManager();
                // 检查是否有该权限
                boolean has_permission = (PackageManager.PERMISSION_GRANTED == pkm
                        .checkPermission("android.permission.READ_CONTACTS", mContext
                                .getPackageName().toString()));
                if (has_permission){
                    isOpenConn=true;
                }else {
                    isOpenConn=false;
                }
                if(!isOpenConn)
                {
                    tip("没有授予通讯录权限,请授予权限");
                }

                if (isOpenConn) {
                    goToContacts();
                }
                break;
        }
    }

    /**
     * The keyboard is hidden only if the input method reports itself active, but finish runs
     * either way.
     */
    private void hideSoft() {
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(mEditName.getWindowToken(), 0);
        }
        finish();
    }

    /**
     * Opens the system contact picker; the chosen contact's Uri returns in onActivityResult under
     * GO_SYSTEM_CONTRACT_CODE.
     */
    private void goToContacts() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, GO_SYSTEM_CONTRACT_CODE);
    }

    /**
     * Packs name, phone and the notify flag into a new OtherPeopleBean and posts it on the default
     * EventBus with event code 2004. Finishing comes after the post, so subscribers receive the
     * event before this screen goes away.
     */
    private void postAndFinish(String name, String phone, boolean isNotify) {
        OtherPeopleBean otherPeopleBean = new OtherPeopleBean();
        otherPeopleBean.setOthers_name(name);
        otherPeopleBean.setOthers_tel(phone);
        otherPeopleBean.setSend(isNotify);
        EventCenter<OtherPeopleBean> eventCenter = new EventCenter<>(2004, otherPeopleBean);
        EventBus.getDefault().post(eventCenter);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent arg2) {
        super.onActivityResult(requestCode, resultCode, arg2);
        // resultCode is not inspected; if no data Intent comes back, the exception lands in the
        // empty catch below and the fields stay unchanged.
        if (requestCode == GO_SYSTEM_CONTRACT_CODE) {
            try {
                Uri uri = arg2.getData();
                if (uri != null) {
                    // Index 0 holds the contact's name and index 1 holds its number, as read by
                    // RxManager.getPhoneConntactsByRx from the picked Uri.
                    String[] strings = RxManager.getPhoneConntactsByRx(mContext, uri);
                    //保存获取的 name
                    if (strings[0] != null) {
                        mEditName.setText(strings[0]);
                    }
                    // Names longer than five characters are cut to their first five, e.g.
                    // "Alexander" becomes "Alexa"; shorter names are set unchanged.
                    String s = strings[0];
                    if (s != null && s.length() > 5) {
                        s = s.substring(0, 5);
                        mEditName.setText(s);
                    } else if (s != null) {
                        mEditName.setText(s);
                    }
                    //保存获取的 number
                    if (strings[1] != null) {
                        // Either dashes or spaces are stripped, never both: "138-0013-8000" and
                        // "138 0013 8000" both become "13800138000", but a number containing both
                        // kinds keeps its spaces.
                        if (strings[1].contains("-")) {
                            strings[1] = strings[1].replace("-", "");
                        } else {
                            strings[1] = strings[1].replace(" ", "");
                        }
                        mEditPhone.setText(strings[1]);
                    }

                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Tapping a list item does nothing on this screen, although the adapter receives this activity
     * as its listener.
     */
    @Override
    public void onItemClick(ViewHolder holder, Object obj, int position) {
    }

}
