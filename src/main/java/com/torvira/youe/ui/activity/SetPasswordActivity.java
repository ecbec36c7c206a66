/*
 * Lets the user set a new login password. Both fields must match and pass a letters-and-digits
 * rule before the MD5Util.MD5 result is sent to the server with the user's employee id, and it is
 * also stored on App.mUserInfoBean. The integer "action" from the launch extras decides every
 * exit. With 0 the back arrow is hidden, a go-home link is shown, and back, go-home and success
 * all start MainActivity and clear BaseAppManager. Any other value just finishes the screen. The
 * view fields and onViewClicked are wired by SetPasswordActivity_ViewBinding.
 */
package com.torvira.youe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseAppManager;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.util.MD5Util;
import com.torvira.youe.util.ShareProferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SetPasswordActivity extends BaseMvpActivity {

    /**
     * These view fields are public or package-visible so SetPasswordActivity_ViewBinding can
     * assign them, and unbind sets them back to null.
     */
    public Button mConfirm;
    public EditText mPasswordET;
    private String tel;
    /**
     * Stays 0 when the extras are null or lack "action". SettingActivity passes 1, so that route
     * finishes back to the settings screen instead of going home.
     */
    private int action;
    EditText mEtPwdAgain;
    private CustomDialog dialog1;
    ImageView mIvBack;
    TextView mSetPwdGoHome;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras nothing is assigned, so action keeps its default 0 and the screen behaves
        // as the go-home variant.
        if (extras != null) {
            tel = extras.getString("tel");
            action = extras.getInt("action", 0);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.set_password_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        //默认隐藏键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Only one exit control is visible at a time: the back arrow for action != 0, the go-home
        // text for action == 0.
        if (action == 0) {
            mIvBack.setVisibility(View.GONE);
            mSetPwdGoHome.setVisibility(View.VISIBLE);
        } else {
            mIvBack.setVisibility(View.VISIBLE);
            mSetPwdGoHome.setVisibility(View.GONE);
        }


        // 标识是否进入修改密码
        ShareProferenceUtil.setBooleanData(this, "isGoToSetPwdPage", true);

        mPasswordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the first field's raw, untrimmed length gates the button. For example, "
                // ab  " has length 6 and enables it, but the trimmed "ab" still fails the checks
                // in onViewClicked.
                if (s.length() < 6) {
                    mConfirm.setEnabled(false);
                    mConfirm.setBackgroundResource(R.drawable.gray_radius_23_bg);
                } else {
                    mConfirm.setEnabled(true);
                    mConfirm.setBackgroundResource(R.drawable.green_radius_23_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    /**
     * Dispatches clicks from the three views bound in SetPasswordActivity_ViewBinding by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                String password = mPasswordET.getText().toString().trim();
                String passwords = mEtPwdAgain.getText().toString().trim();

                // Both values are trimmed first, so input made only of spaces counts as empty
                // here.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwords)) {
                    tip("请输入密码");
                    return;
                }
                // The match check runs before the format check, so mismatched input reports the
                // mismatch even when both values are also badly formed.
                if (!TextUtils.equals(password, passwords)) {
                    tip("密码输入不一致");
                    return;
                }

                //验证设置密码 6-30位数字字母组合
                String pattern="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,30}$";
                // The pattern allows only 6 to 30 ASCII letters and digits, and its lookaheads
                // reject all-digit and all-letter values. "abc123" passes, while "123456",
                // "abcdef", "abc12" (5 characters) and "abc_123" fail.
                if (!password.matches(pattern)){
                    Toast.makeText(getApplicationContext(),"字符不合要求,请输入6到30位数字字母组合", Toast.LENGTH_SHORT).show();
                    return;
                }

                setPassword(MD5Util.MD5(password));
                break;
            case R.id.identy_back:
                finish();
                break;
            case R.id.setPwdGoHome:
                // CLEAR_TOP together with NEW_TASK brings MainActivity up and drops the activities
                // above it in its task.
                Intent i=new Intent(mContext, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // The stack is cleared only after startActivity, so MainActivity is already
                // requested when the remaining tracked activities are closed.
                BaseAppManager.getInstance().clear();
                break;
        }
    }

    /**
     * pwd is the already-hashed value. The same string is sent in the request and stored locally
     * on success, so local and server copies agree.
     */
    private void setPassword(final String pwd) {
        // Returns before showL, so no loading indicator is left open when there is no logged-in
        // user bean.
        if (App.mUserInfoBean == null)
            return;

        // Every path after this hides the indicator again: _onNext and _onError both call hideL.
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create()
                        .modifyUserInfo(pwd, App.mUserInfoBean.getEmployee_id()),
                new RxSubscriber<UserInfoBean>(mContext) {
                    @Override
                    protected void _onNext(UserInfoBean result) {
                        hideL();
                        // The password is written onto the server result before
                        // App.upDateAppUserInfo stores it, so the stored bean carries the new
                        // value.
                        result.setPassword(pwd);
                        App.mUserInfoBean.setPassword(pwd);
                        App.upDateAppUserInfo(mContext, result);
                        // This call is made for result.getId() with an empty second argument, and
                        // nothing is done with its outcome.
                        ApiService.saveUsers(result.getId(), "", new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {

                            }
                        });
                        showToast("设置成功");

                        // The exit mirrors the go-home button: with action 0 the user lands on
                        // MainActivity with the stack cleared, otherwise the screen just closes.
                        if (action == 0) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            BaseAppManager.getInstance().clear();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        // The server or subscriber message is shown as is, and the user stays on
                        // the screen to retry.
                        showToast(message);
                    }
                }));
    }

    private String getStarTel(String tel) {
        if (!TextUtils.isEmpty(tel) && tel.length() == 11) {
            return tel.substring(0, 3) + "*****" + tel.substring(8, 11);
        } else {
            return tel;
        }
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed with true, so the default back handling never runs. With action
        // 0 it goes to MainActivity rather than to the previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (action == 0) {
                Intent i=new Intent(mContext, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                BaseAppManager.getInstance().clear();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showBackDialog() {
        dialog1 = new CustomDialog(this, "温馨提示", "必须设置登录密码才能继续使用App？", "再等一会", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        }, "我要退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action == 0) {
                    BaseAppManager.getInstance().clear();
                }
                finish();
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

}
