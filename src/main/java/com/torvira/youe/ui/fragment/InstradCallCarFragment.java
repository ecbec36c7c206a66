/*
 * Lets the user choose a name and phone number for a ride booked on behalf of another person. The
 * fields can be prefilled from App.otherPeopleBean, filled from a picked contact, or typed by
 * hand. A tapped history item or the confirmed fields are wrapped in an OtherPeopleBean, and the
 * fragment posts that bean on EventBus as event 1006 and then closes. The bean also carries the
 * notify toggle. History rows are loaded into the shared list through a Retrofit call, and that
 * subscription is cancelled in onDestroy.
 */
package com.torvira.youe.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.CommonUtils;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.OtherPeopleBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.InsteadPersonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Description:别人叫车
 */
public class InstradCallCarFragment extends BaseMvpFragment implements OnItemClickListeners {
    EditText mEditName;
    EditText mEditPhone;
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    //选择联系人
    public static final int GO_SYSTEM_CONTRACT_CODE = 103;
    /**
     * Flipped by the notify toggle and sent as the send flag of every posted bean. It starts true
     * to match the icon selected in initViewsAndEvents.
     */
    private boolean isNotify = true;
    private InsteadPersonAdapter mInsteadPersonAdapter;
    /**
     * Backs the adapter and is indexed by onItemClick positions. The history request refills it in
     * place, so the adapter keeps the same list reference.
     */
    private List<OtherPeopleBean> list = new ArrayList<>();


    private String others_tel;
    private String others_name;

    /**
     * Only the latest history request is kept, so onDestroy can cancel it.
     */
    private Subscription mSubscription;
    ImageView ivNotify;


    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // Any exception during setup is printed and swallowed, and the remaining steps in the
        // block are skipped.
        try {

            initTitleLeftIVAndMidTvAndRightTvtoo(R.string.change_chengcheren_title, R.string.change_right);
            right_tv.setTextColor(getResources().getColor(R.color.green));
            mInsteadPersonAdapter = new InsteadPersonAdapter(mContext, this, list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mEditPhone.setInputType(InputType.TYPE_CLASS_PHONE);

            // Shows a passenger chosen earlier again. With no saved passenger, both fields keep
            // their layout contents.
            if (App.otherPeopleBean != null) {
                mEditPhone.setText(App.otherPeopleBean.getOthers_tel());
                mEditName.setText(App.otherPeopleBean.getOthers_name());
            }
            ivNotify.setSelected(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_instead_call_car;
    }

    /**
     * 根据sp是否保存了点击后的信息，如果保存了则在文本中显示，没有则显示为空
     *
     * @param name
     * @param phone
     */
    private void isSetToEdText(String name, String phone) {
        // Nothing changes only when both values are empty. If only one is empty, both fields are
        // still overwritten: an empty name with a non-empty phone clears the name field.
        if ("".equals(name) && "".equals(phone)) {
            //do nothing
        } else {
            mEditName.setText(name);
            mEditPhone.setText(phone);
        }
    }

    /**
     * 获取他人发车信息的列表
     */
    private void getOtherPeopleList() {
        // The loading indicator is hidden again by both _onNext and _onError.
        showL();
        String id = App.getInstance().mUserInfoBean.getEmployee_id();
        Logger.d("id=" + App.getInstance().mUserInfoBean.getEmployee_id());


        mSubscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getTtrjcMsg(id), new RxSubscriber<List<OtherPeopleBean>>(mContext) {
            @Override
            protected void _onNext(List<OtherPeopleBean> o) {

                hideL();
                Logger.d("历史他人叫车信息:"+o.toString());
                // Clearing and then adding replaces the contents without swapping the list object
                // the adapter holds.
                list.clear();
                list.addAll(o);
                mInsteadPersonAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {

                hideL();
            }

        });
    }

    /**
     * 点击了点击RecyclerView的item
     *
     * @param holder
     * @param data
     */
    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        // The position indexes list directly, so it must follow the adapter's order over that same
        // list.
        OtherPeopleBean otherPeopleBean = list.get(position);
        //发送到其他页面操作，此时不能回推，只能返回第一页
        postAndFinish(otherPeopleBean.getOthers_name(), otherPeopleBean.getOthers_tel(),isNotify);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending history request, so its callback cannot touch the list or adapter
        // after the fragment is destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }


    /**
     * butterKnife 注入事件
     *
     * @param view
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.is_or_no_notify:
                // Toggles the flag and keeps the icon's selected state in step with it.
                isNotify = !isNotify;
                ivNotify   .setSelected(isNotify);
                break;
            case R.id.left_iv:
                hideSoft();
                finishFragment();
                break;
            case R.id.right_tv:
                // The trimmed name and phone must both be non-empty, and the phone must pass
                // CheckUtils.checkMobile. Any failed check returns without posting and leaves the
                // fragment open.
                if (CommonUtils.isEmpty(mEditName.getText().toString().trim()) || CommonUtils.isEmpty(mEditPhone.getText().toString().trim())) {
                    tip(R.string.please_name_phone_not_null);
                    return;
                }
                if (!CheckUtils.checkMobile(mContext, mEditPhone.getText().toString().trim())) {

                    return;
                }
                // Stored others_person preferences are wiped before the typed person is posted.
                clearSpForOthersPerson();
                postAndFinish(mEditName.getText().toString().trim(), mEditPhone.getText().toString().trim(),isNotify);
                hideSoft();

                break;

            case R.id.go_contract:
                // Only the current grant state is checked and no request is made. Without
                // READ_CONTACTS the user just sees a tip.
                boolean isContactsPerosm = (mContext.getPackageManager().checkPermission(Manifest.permission.READ_CONTACTS, mContext.getPackageName().toString()) == PackageManager.PERMISSION_GRANTED);
                if (!isContactsPerosm) {
                    tip("没有授予通讯录权限,请授予权限");
                }
                if (isContactsPerosm) {
                    goToContacts();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the name field's window token, and only when the input
        // method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mEditName.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    /**
     * 清空为他人叫车的sp
     */
    private void clearSpForOthersPerson() {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("others_person", Context.MODE_PRIVATE).edit();
        editor.clear().commit();
    }

    /**
     * 跳转到联系人界面
     */
    private void goToContacts() {
        // The picked contact comes back to onActivityResult under GO_SYSTEM_CONTRACT_CODE.
        Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(i, GO_SYSTEM_CONTRACT_CODE);
    }

    private void postAndFinish(String name, String phone,boolean send) {
        OtherPeopleBean otherPeopleBean = new OtherPeopleBean();
        otherPeopleBean.setOthers_name(name);
        otherPeopleBean.setOthers_tel(phone);
        otherPeopleBean.setSend(send);
        // Both the list tap and the confirm button end here: event 1006 is posted on the default
        // EventBus, and then the screen closes.
        EventCenter<OtherPeopleBean> eventCenter = new EventCenter<OtherPeopleBean>(
                1006, otherPeopleBean);
        EventBus.getDefault().post(eventCenter);
        finishFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact pick is handled, and resultCode is not checked. A null data Intent or a
        // failed lookup throws, and the exception is swallowed.
        try {
            if (requestCode == GO_SYSTEM_CONTRACT_CODE) {
                Uri uri = data.getData();
                if (uri != null) {
                    // contact[0] is used as the name and contact[1] as the number.
                    String[] contact = RxManager.getPhoneConntactsByRx(mContext, uri);
                    if (contact[0] != null) {
                        mEditName.setText(contact[0]);
                    }
                    if (contact[1] != null) {
                        // Dashes are removed when present, otherwise spaces: "138-0000 0000"
                        // becomes "1380000 0000", while "138 0000 0000" becomes "13800000000".
                        if (contact[1].contains("-")) {
                            mEditPhone.setText(contact[1].replace("-", ""));
                        } else {
                            mEditPhone.setText(contact[1].replace(" ", ""));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
