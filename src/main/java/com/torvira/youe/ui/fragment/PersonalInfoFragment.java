/*
 * Shows the signed-in user's profile from the shared App.mUserInfoBean, read-only until the
 * title's right text is tapped to switch into edit mode. In edit mode the sex row opens an options
 * picker, the age row opens a date popup whose choice comes back as event 1008, and the avatar row
 * leads through storage and camera permission checks to PhotoUtils, whose photo is uploaded by the
 * presenter. The fields head, sex and age hold these pending values across the steps. A second tap
 * on the right text asks for confirmation and submits nickname, head, sex, age and phone through
 * the presenter. Only on success are the pending values copied into the shared bean, the main
 * activity refreshed and the fragment closed.
 */
package com.torvira.youe.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ResourceUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.dialog.BottomMenuDialog;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.TimeBean;
import com.torvira.youe.presenter.PersonalInfoPresenter;
import com.torvira.youe.presenter.contract.PersonalInfoContract;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;
import com.torvira.youe.ui.widgets.popupwindow.ChooseDatePopuWindow;
import com.torvira.youe.util.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 个人信息界面
 */

public class PersonalInfoFragment extends BaseMvpFragment implements PersonalInfoContract.View,PopupWindow.OnDismissListener, PhotoUtils.OnPhotoResultListener {

    /**
     * These views are never assigned in this class, yet initViewsAndEvents and the click handlers
     * dereference them, so they must be bound before setup runs.
     */
    RelativeLayout rl_modifyHeadimg;
    EditText etNickName;
    ImageView ivHeadimg;
    PersonalInfoItemView itemSex;
    PersonalInfoItemView itemAge;
    EditText etTelphont;
    /**
     * Anchor view passed to the date popup's show call.
     */
    View mTranView;

    /**
     * Set in registrPresenter and used for the sex list, the image upload and the profile update.
     */
    private PersonalInfoPresenter mPresenter = null;

    private OptionsPickerView<String> mChooseAgePickView = null;

    private OptionsPickerView<String> mChooseSexPickView = null;

    private ChooseDatePopuWindow mChooseDataPop = null;

    private BottomMenuDialog mBottomMenuDialog = null;

    private CustomDialog mModifyCustomDialog = null;

    private CustomDialog mBackRemindDialog = null;

    public PhotoUtils photoUtils = null;

    /**
     * Starts as the stored avatar URL, or an empty string when there is none, and is replaced by
     * the URL that onUpLoadImgSuccess receives; it is sent as-is in the update request.
     */
    private String head;//图片url

    /**
     * Starts as the stored age and is later replaced by the date text built in onEventComming. If
     * it stays null, the update falls back to the bean's value.
     */
    private String age;//年龄

    /**
     * Holds "0" for 男 and "1" for 女, as mapped in initLinearViews and the sex picker; it stays
     * null when the stored value is neither.
     */
    private String sex;

    private InputMethodManager imm;

    /**
     * Becomes true on the first right-text tap and false only in onModifyInfoSuccess, so a failed
     * or cancelled update leaves edit mode on.
     */
    private boolean isModifying = false;//是否处于编辑状态

    /** 相机权限请求码 */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 101;

    /**
     * Lets the camera check tell a first refusal apart from a later one where no rationale is
     * shown, which is when the settings hint appears.
     */
    private boolean cameraPermissionRequested = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personal_info;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new PersonalInfoPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // 1008 is the code this fragment passes to mChooseDataPop.show, so only dates from its own
        // popup are handled here.
        if (eventCenter.getEventCode() == 1008) {
            TimeBean mChooseTime = (TimeBean) eventCenter.getData();
            // Chosen dates after today are rejected by comparing year, then month, then day. The
            // +1 turns Calendar's zero-based month into 1–12 to match monthOfYear. Example: today
            // is day 10 of month 5 and day 12 of month 5 of the same year is chosen; the first two
            // checks pass and the third rejects it.
            Calendar ca=Calendar.getInstance();
            int year = ca.get(Calendar.YEAR);
            int month = ca.get(Calendar.MONTH) + 1;
            int day = ca.get(Calendar.DAY_OF_MONTH);
            if (year < mChooseTime.year) {
                tip("所选时间早于当前时间");
                return;
            }
            if (year == mChooseTime.year && month < mChooseTime.monthOfYear) {
                tip("所选时间早于当前时间");
                return;
            }
            if (year == mChooseTime.year && month == mChooseTime.monthOfYear && day < mChooseTime.dayOfMonth) {
                tip("所选时间早于当前时间");
                return;
            }
            if (mChooseTime != null) {
                // Stored as text, e.g. year 1990, month 5, day 3 gives "1990年5月3日"; this string is
                // what the update sends as age.
                age = mChooseTime.year + "年" + mChooseTime.monthOfYear + "月" + mChooseTime.dayOfMonth + "日";
                itemAge.setRightValue(age);
            }
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Any exception during setup is only printed, so the screen can be left partly
        // initialized.
        try {

            initTitle(true,true,false,false,true,R.mipmap.back,
                    getString(R.string.personal_info_title),-1,"",getString(R.string.personal_info_right));

            initLinearViews();

            imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);

            // Dismissing the popup calls onDismiss, which restores the background dimmed by
            // closeLight in showChooseDatapopUpWindow.
            mChooseDataPop=new ChooseDatePopuWindow(mContext);

            mChooseDataPop.setOnDismissListener(this);

            // PhotoUtils reports back through onPhotoResult and onPhotoCancel.
            photoUtils = new PhotoUtils(getActivity(), this);

            // isModifying is still false here, so the screen opens read-only.
            canOrNotModify();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 判断点击右侧title的TV是否可以编辑
     */
    private void canOrNotModify() {
        // In read-only mode the rows ignore taps and TYPE_NULL stops keyboard input in the
        // nickname. The phone field is not changed in either mode.
        if (!isModifying) {
            itemSex.setClickable(false);
            itemAge.setClickable(false);
            rl_modifyHeadimg.setClickable(false);
            etNickName.setInputType(InputType.TYPE_NULL);
        } else {
            rl_modifyHeadimg.setClickable(true);
            itemAge.setClickable(true);
            itemSex.setClickable(true);
            etNickName.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * 初始化itemView的左右值
     */
    private void initLinearViews() {

       // Indexes 1 and 2 are read, so the array needs at least three entries.
       List<String> strList = ResourceUtil.stringArrayToList(mContext,R.array.personal_info_item_left);

       itemSex.setLeftValue(strList.get(1));
       itemAge.setLeftValue(strList.get(2));

       ResourceUtil.stringArrayToList(mContext,R.array.personal_info_item_right_can_delete);

       if ((App.mUserInfoBean != null) && (App.mUserInfoBean.getNickName() != null)) {
           etNickName.setText(App.mUserInfoBean.getNickName());
       }

       // Only "0" and "1" are mapped. Any other stored value leaves the sex row blank and sex
       // null.
       if ((App.mUserInfoBean != null) && (App.mUserInfoBean.getSex().equals("0"))) {
           itemSex.setRightValue("男");
           sex="0";
       } else if ((App.mUserInfoBean != null) && (App.mUserInfoBean.getSex().equals("1"))) {
           itemSex.setRightValue("女");
           sex="1";
       }

       if ((App.mUserInfoBean != null) && (App.mUserInfoBean.getAge() != null)) {
           itemAge.setRightValue(App.mUserInfoBean.getAge());
           age=App.mUserInfoBean.getAge();
       }

       if ((App.mUserInfoBean != null) && (App.mUserInfoBean.getTel() != null)) {
           etTelphont.setText(App.mUserInfoBean.getTel());
       }

       // 图片url
       if ((App.mUserInfoBean !=null) && (App.mUserInfoBean.getHead() != null) && (!App.mUserInfoBean.getHead().equals(""))) {
           TLog.d("head", "首页进来head地址 = " + App.mUserInfoBean.getHead());
           ImageLoader.loadCircle(mContext, App.mUserInfoBean.getHead(), R.mipmap.default_headimg, ivHeadimg);
           head = App.mUserInfoBean.getHead();
       } else {
           ivHeadimg.setImageResource(R.mipmap.default_headimg);
           head="";
       }

        // Both rows show their value text and hide the right-hand icon.
        itemSex.setRightIvVisAndRightTvVis(View.GONE, View.VISIBLE);
        itemAge.setRightIvVisAndRightTvVis(View.GONE, View.VISIBLE);

    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                // The right text reads "完成" only in edit mode, so going back then asks before
                // discarding edits.
                if(right_tv.getText().toString().equals("完成")){
                    showBackRemindDialog(); //  编辑未完成，提示是否返回
                }else{
                    finishFragment();
                }
                break;
            case R.id.modify_headimg:
                // The storage grant is needed before the photo menu opens. If it is missing, the
                // request's result (code 1) only shows a toast on denial and does not open the
                // menu.
                if (PhotoUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPhotoDialog();
                } else {
                    PhotoUtils.requestPermission(getActivity(), 1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.item_sex:
                // The keyboard is hidden first so it does not cover the picker.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showChooseSexPickView();
                break;
            case R.id.item_age:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showChooseDatapopUpWindow();
                break;
            // The first tap enters edit mode. Later taps open the confirm dialog, and
            // canOrNotModify keeps the fields editable because isModifying is still true.
            case R.id.right_tv:
                // title 右侧TextView点击事件
                if (!isModifying) {
                    tip("您可以编辑您的资料了");
                    right_tv.setText("完成");
                    isModifying = true;
                } else {
                    showOkModifyDialog();
                }
                canOrNotModify();
                break;
        }
    }

    /**
     * 资料编辑未完成，提示是否退出
     */
    private void showBackRemindDialog() {
        mBackRemindDialog = new CustomDialog(mContext, "还未完成资料编辑，是否退出?", null,"确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finishFragment();
                            }
                        },
                        "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBackRemindDialog.dismiss();
                            }
                        });
        mBackRemindDialog.show();
    }

    /**
     * 选择拍照或相册
     */
    private void showPhotoDialog() {
       mBottomMenuDialog = new BottomMenuDialog(mContext, "拍照", "相册", "取消");

        mBottomMenuDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before the permission UI or camera appears.
                if (mBottomMenuDialog != null && mBottomMenuDialog.isShowing()) {
                    mBottomMenuDialog.dismiss();
                }
                // Runtime camera permission applies only from API 23; older devices go straight to
                // the camera.
                if (Build.VERSION.SDK_INT >= 23) {
                    int checkPermission = mContext.checkSelfPermission(Manifest.permission.CAMERA);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        // With a rationale due, or on the first request, permission is requested at
                        // once. Otherwise a dialog points the user to settings before asking again.
                        if (getActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                                || !cameraPermissionRequested) {
                            cameraPermissionRequested = true;
                            //请求相机权限
                            getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                            return;
                        }
                        // Reached after an earlier request when the system shows no rationale.
                        // Confirming asks again, but this click takes no picture either way.
                        new AlertDialog.Builder(mContext)
                                .setMessage("您需要在设置里打开相机权限。")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //请求相机权限
                                        getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                                    }
                                })
                                .setNegativeButton("取消",null)
                                .create()
                                .show();
                        return;
                    }
                }
                // Reached only when the camera is granted or on API levels below 23. After a fresh
                // grant the user must tap again, because the request paths return early.
                photoUtils.takePicture(getActivity());
            }
        });

        mBottomMenuDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomMenuDialog != null && mBottomMenuDialog.isShowing()) {
                    mBottomMenuDialog.dismiss();
                }
                // The gallery path does not check camera permission.
                photoUtils.selectPicture(getActivity());
            }
        });

        mBottomMenuDialog.show();
    }


    /**
     * popuWindow 显示时，背景半透明
     */
    private void showChooseDatapopUpWindow() {
        closeLight();

        mChooseDataPop.show(mTranView,1008);
    }

    /**
     * 显示选择性别
     */
    private void showChooseSexPickView() {
        // The presenter refills a new list on each call. The picker is created once and reused,
        // and its listener is replaced each time so it reads this call's list.
        final ArrayList<String> chooseSexListString = new ArrayList<>();
        mPresenter.initChooseSexData(chooseSexListString);
        if (mChooseSexPickView == null) {
            mChooseSexPickView = new OptionsPickerView<>(mContext);
        }
        mChooseSexPickView.setPicker(chooseSexListString);
        mChooseSexPickView.setCyclic(false);
        // The picker always opens on the first option, whatever the current sex is.
        mChooseSexPickView.setSelectOptions(0);
        mChooseSexPickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String str = chooseSexListString.get(options1);
                // Only 男 and 女 change sex. Any other label updates the shown text but keeps the
                // previous code.
                if(str.equals("男")){
                    sex="0";
                }else if(str.equals("女")){
                    sex="1";
                }
                itemSex.setRightValue(chooseSexListString.get(options1));
            }
        });
        mChooseSexPickView.show();
    }

    /**
     * 显示选择年龄
     */
    private void showChooseAgePickView() {
        // Built the same way as the sex picker, but it starts on index 1. A choice sets age to the
        // chosen text without updating the age row.
        final ArrayList<String> chooseAgeListString = new ArrayList<>();

        mPresenter.initChooseAgeData(chooseAgeListString);
        if (mChooseAgePickView == null) {
            mChooseAgePickView = new OptionsPickerView<>(mContext);
        }
        mChooseAgePickView.setPicker(chooseAgeListString);
        mChooseAgePickView.setCyclic(false);
        mChooseAgePickView.setSelectOptions(1);
        mChooseAgePickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                Logger.d("age=" + chooseAgeListString.get(options1));
                age = chooseAgeListString.get(options1);
            }
        });
        mChooseAgePickView.show();
    }


    /**
     * 确认后提交资料修改
     */
    private void showOkModifyDialog() {
        mModifyCustomDialog = new CustomDialog(mContext,"是否确认编辑资料?",null,"确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mModifyCustomDialog.dismiss();
                                // Checks run after the dialog closes. An empty nickname or phone
                                // stops with a tip and leaves edit mode on.
                                if(etNickName.getText().toString().trim().equals("")){
                                    tip("请修改昵称!");
                                    return;
                                }else if(etTelphont.getText().toString().trim().equals("")){
                                    tip("电话不能为空!");
                                    return;
                                }

                                // Age and sex reach the shared user bean only once the change
                                // succeeds. Fields left untouched send their stored values.
                                mPresenter.modifyPersonalInfo(
                                        App.getInstance().mUserInfoBean.getEmployee_id(),
                                        etNickName.getText().toString().trim(),
                                        head,
                                        sex != null ? sex : App.getInstance().mUserInfoBean.getSex(),
                                        age != null ? age : App.getInstance().mUserInfoBean.getAge(),
                                        etTelphont.getText().toString().trim()
                                );

                            }
                        },
                        "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mModifyCustomDialog.dismiss();
                            }
                        });
        mModifyCustomDialog.show();
    }


    /**
     * Pending values reach the shared bean only here, after the server accepts them. Null age or
     * sex leaves the stored value unchanged.
     */
    @Override
    public void onModifyInfoSuccess() {
        tip("修改成功");
        right_tv.setText(R.string.personal_info_right);
        isModifying=false;
        if(etNickName.getText().toString().trim()!=null){
            App.mUserInfoBean.setNickName(etNickName.getText().toString().trim());
        }

        if(head!=null){
            App.mUserInfoBean.setHead(head);
        }

        if(age!=null){
            App.mUserInfoBean.setAge(age);
        }

        if(sex!=null){
            App.mUserInfoBean.setSex(sex);
        }

        // The static MainActivity instance, when present, refreshes its own nickname and avatar
        // from the updated bean.
        if(MainActivity.instance!=null){
            MainActivity.instance.upDateNameAndHeadImg();
        }

        finishFragment();
    }

    @Override
    public void onModifyInfoFailed(String msg) {
        tip(msg);
    }

    @Override
    public void onUpLoadImgSuccess(String head) {
        // The new URL is kept for the next update call. The shared bean is not changed until that
        // update succeeds.
        this.head=head;
        TLog.d("head","图片上传后head地址 = " + head);
        ImageLoader.loadCircle(mContext, head, R.mipmap.default_headimg, ivHeadimg);
    }

    @Override
    public void onUpLoadImgFailed(String msg) {
        tip(msg);
    }

    @Override
    public void onDismiss() {
        openLight();
    }

    @Override
    public void onPhotoResult(Uri uri) {
        // A null uri or an empty path is ignored without a message. Otherwise the file at that
        // path is uploaded for the current employee with type "0".
        if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
            TLog.d("personal", "path=" + uri.getPath());
            File file = new File(uri.getPath());
            mPresenter.upLoadFile(
                    file,
                    "0",
                    App.getInstance().mUserInfoBean.getEmployee_id()
                    );
        }
    }

    @Override
    public void onPhotoCancel() {
        tip("已取消拍摄");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /** The camera request goes through the activity, which hands its answer on here. */
    @Override
    protected void getPermissionCallback(int requestCode, String[] permissions, int[] grantResults) {
        // The super call runs first, then the same switch that handles the fragment's own
        // permission results.
        super.getPermissionCallback(requestCode, permissions, grantResults);
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the storage request from onClick, and REQUEST_CODE_ASK_PERMISSIONS and code 2
        // are reported as the camera case.
        switch (requestCode) {
            case 1:
                // Only the first result decides the toast; for code 1 that is
                // READ_EXTERNAL_STORAGE.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("读取内存卡权限已被拒绝");
                }
                break;
            case REQUEST_CODE_ASK_PERMISSIONS:
            case 2:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("拍照权限已被拒绝");
                }
                break;
            default:
                break;
        }
    }
}
