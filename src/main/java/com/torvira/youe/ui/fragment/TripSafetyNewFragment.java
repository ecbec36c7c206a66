/*
 * A screen where the user types a phone number or picks one from the contacts app, chooses a start
 * and end time from a three-column picker, and switches a setting on or off through the presenter.
 * Clicks arrive in onViewClicked. The time row opens a picker that is built lazily and reads lists
 * handed to the presenter in initViewsAndEvents. The switch icon calls submit, and the contact row
 * checks the contacts permission before opening the system picker. The picked contact comes back
 * in onActivityResult and fills the name and phone fields.
 */
package com.torvira.youe.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerViewForTrip;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.presenter.TripSafePresenter;
import com.torvira.youe.presenter.contract.TripShareContract;
import com.torvira.youe.rx.RxManager;

import java.util.ArrayList;

public class TripSafetyNewFragment extends BaseMvpFragment implements TripShareContract.View {
    private static final int CONTRACT_PERMISS = 1995;
    private static final int GO_SYSTEM_CONTACT_ACTIVITY = 10;
    /**
     * The state last requested from the presenter; the icon's selected flag holds the last
     * confirmed state, and the two differ while a request is pending.
     */
    private boolean isOpen = false;
    private OptionsPickerViewForTrip<String> mOptionsPickView = null;
    private TripSafePresenter mPresenter = null;
    /**
     * The defaults are sent by submit until a picker selection replaces them.
     */
    private String safe_time_start = "22:00";
    private String safe_time_end = "06:00";
    EditText etPhone;
    ImageView mImageOpen;
    EditText etName;
    /**
     * The three picker columns: the left gives the start time, the right gives the end time, and
     * the middle is only displayed.
     */
    private ArrayList<String> leftTime = new ArrayList();
    private ArrayList<String> rightTime = new ArrayList();
    private ArrayList<String> middleTime = new ArrayList();
    TextView txtDate;

    public TripSafetyNewFragment() {
    }

    protected int getContentViewLayoutID() {
        return R.layout.fragment_trip_share_new;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onEventComming(EventCenter eventCenter) {
    }

    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        this.initTitleLeftIVAndMidTv(R.string.trip_share_title);
        // The fragment never fills these lists itself, so whatever the picker shows when it is
        // first built comes through this call.
        this.mPresenter.setTimeData(this.leftTime, this.rightTime, this.middleTime);
    }

    protected void getPermissionCallback(int requestCode, String[] permissions, int[] grantResults) {
        super.getPermissionCallback(requestCode, permissions, grantResults);
        // 0 is PackageManager.PERMISSION_GRANTED; only the first result is checked, because only
        // one permission is requested.
        if (grantResults[0] == 0) {
            this.goToContactActivity();
        }

    }

    protected BasePresenter registrPresenter() {
        // The presenter is kept in mPresenter as well as returned, because initViewsAndEvents and
        // submit call it directly.
        return this.mPresenter = new TripSafePresenter(this.mContext, this);
    }

    public void addJJContactSuccess() {
    }

    public void addJJContactFailed(String mst) {
    }

    public void onGetJJContractListSuccess(Object objData) {
    }

    public void onGetJJContractListFailed(String mst) {
    }

    public void onChangeTimeSuccess() {
        // On success the icon takes the state that was just sent.
        this.mImageOpen.setSelected(this.isOpen);
    }

    public void onChangeTimeFailed(String mst) {
        // On failure isOpen falls back to the icon's state, so the next tap requests the same
        // change again.
        this.isOpen = this.mImageOpen.isSelected();
    }

    public void onDeleteSucceess(int pos) {
    }

    public void onDeleteFailed() {
    }

    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    public void onDestroy() {
        super.onDestroy();
        this.unSubscribe();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The id checks run in order: time row, switch icon, contact row. Any other id does
        // nothing.
        if (id != R.id.afl_choose_time) {
            if (id != R.id.iv_open) {
                if (id == R.id.tv_cant) {
                    // A result of 0 means granted, and the picker opens at once. Otherwise a
                    // request is made, and getPermissionCallback opens the picker if the user
                    // grants it.
                    boolean havePermiss = this.mContext.getPackageManager().checkPermission("android.permission.READ_CONTACTS", this.mContext.getPackageName().toString()) == 0;
                    if (!havePermiss) {
                        this.requestPermission(1022, "android.permission.READ_CONTACTS");
                    }

                    if (havePermiss) {
                        this.goToContactActivity();
                    }
                }
            } else {
                // submit keeps the new state in isOpen only once the input passes. The icon is
                // updated from it later, in onChangeTimeSuccess.
                this.submit(!this.isOpen);
            }
        } else {
            // The picker is built on the first tap and then reused. Its listener writes the user's
            // choice into safe_time_start and safe_time_end.
            if (this.mOptionsPickView == null) {
                this.mOptionsPickView = new OptionsPickerViewForTrip(this.mContext);
                this.mOptionsPickView.setCancelable(true);
                this.mOptionsPickView.setPicker(this.leftTime, this.middleTime, this.rightTime, true);
                this.mOptionsPickView.setTitle("设置生效时间");
                this.mOptionsPickView.setCyclic(false);
                // These indexes select into the left, middle and right lists, so what they show
                // depends on what the presenter put in those lists.
                this.mOptionsPickView.setSelectOptions(22, 2, 6);
                this.mOptionsPickView.setOnoptionsSelectListener(new OptionsPickerViewForTrip.OnOptionsSelectListener() {
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The middle index is ignored. For example, picking "22:00" on the left
                        // and "06:00" on the right stores both and shows "22:00-06:00".
                        TripSafetyNewFragment.this.safe_time_start = TripSafetyNewFragment.this.leftTime.get(options1);
                        TripSafetyNewFragment.this.safe_time_end = TripSafetyNewFragment.this.rightTime.get(options3);
                        TripSafetyNewFragment.this.txtDate.setText(TripSafetyNewFragment.this.safe_time_start + "-" + TripSafetyNewFragment.this.safe_time_end);
                    }
                });
            }

            this.mOptionsPickView.show();
        }

    }

    private void submit(boolean isOpen) {
        // An empty phone field shows a prompt. A non-empty number that fails checkMobile leaves
        // isOpen unchanged and sends nothing.
        if (TextUtils.isEmpty(this.etPhone.getText().toString().trim())) {
            this.tip("请输入手机号码");
        } else if (CheckUtils.checkMobile(this.mContext, this.etPhone.getText().toString().trim())) {
            if (!TextUtils.isEmpty(this.safe_time_end) && !TextUtils.isEmpty(this.safe_time_end)) {
                // isOpen changes only after validation passes, and before the presenter reports
                // back.
                this.isOpen = isOpen;
                // The flag is inverted: switching on sends "0" and switching off sends "1".
                this.mPresenter.setJJTime(App.getInstance().mUserInfoBean.getEmployee_id(), this.etPhone.getText().toString().trim(), this.safe_time_start, this.safe_time_end, isOpen ? "0" : "1");
            } else {
                this.tip("请选择时间");
            }
        }

    }

    private void goToContactActivity() {
        Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
        // The request code must match the case in onActivityResult that reads the picked contact.
        this.startActivityForResult(intent, GO_SYSTEM_CONTACT_ACTIVITY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TLog.d("safety", "requestCode = " + requestCode + ",resultCode = " + resultCode);
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves the fields untouched.
        if (resultCode == -1) {
            TLog.d("safety", "resultCode == Activity.RESULT_OK");
            Uri contactData;
            switch(requestCode) {
            case GO_SYSTEM_CONTACT_ACTIVITY:
                TLog.d("safety", "requestCode == GO_SYSTEM_CONTACT_ACTIVITY.RESULT_OK");

                try {
                    contactData = data.getData();
                    // info[0] is used as the name and info[1] as the number. Any exception here,
                    // including null intent data, ends in the toast instead of a crash.
                    String info[] = RxManager.getPhoneConntactsByRx(this.mContext, contactData);
                    String target_name = info[0];
                    String phoneNumber = info[1];
                    this.etName.setText(target_name);
                    this.etPhone.setText(phoneNumber);
                } catch (Exception e) {
                    Toast.makeText(this.mContext, "没有授予通讯录权限", 0).show();
                }
                break;
            // Request code 111 is only logged.
            case 111:
                TLog.d("safety", "onActivityResult--requestCode--111");
            }
        }

        // The base class receives every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
