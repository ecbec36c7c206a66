/*
 * Common base for the app's activities. On creation it styles the status and navigation bars and
 * pushes itself onto the AppManagerUtils activity stack, and finish takes it off again.
 * setContentView builds the loading dialogs once a layout is set. The BaseView methods and the
 * request callbacks then show or hide those dialogs and toast error text. initTitle binds the
 * shared title bar views, registBack makes its left image close the screen, and appStatus
 * schedules an app restart when AppStatusManager reports status -1.
 */
package com.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.App;
import com.github.cytetec.library.R;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.loading.LoadDialog;
import com.github.cytetec.library.loading.LoadingDialog;
import com.github.cytetec.library.loading.LoadingDialogForWDots;
import com.github.cytetec.library.utils.AppManagerUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.utils.appStatus.AppStatusManager;
import com.gyf.immersionbar.ImmersionBar;
import com.okhttputils.ARequestCallback;
import com.okhttputils.RequestConstant;

/**
 * 父Activity
 */
public abstract class BaseActivity extends BaseAppCompatActivity implements BaseView,ARequestCallback, RequestConstant {

    /**
     * mLoadDialog and mLoadCar stay null until setContentView runs, so showL or showLoadingCar
     * called before that does nothing.
     */
    protected LoadingDialog mLoadDialog;
    protected LoadingDialogForWDots L;
    protected LoadDialog mLoadCar;

    /**
     * Title bar views stay null until initTitle looks them up.
     */
    protected TextView middle_tv;
    protected ImageView left_iv;
    protected ImageView right_iv;
    protected TextView left_tv;
    protected TextView right_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //解决布局与状态栏重叠问题
                .statusBarColor(R.color.white)	//设置状态栏颜色
                .statusBarDarkFont(true)	//设置状态栏字体颜色，true:黑色字体，false:白色字体
                .navigationBarDarkIcon(false)	//底部导航栏图标颜色
                .init();
        // Pairs with finish, which removes this activity from the same stack.
        AppManagerUtils.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The dialogs are built here, after the layout is set, rather than in onCreate; each later
        // call to setContentView replaces all three.
        L = new LoadingDialogForWDots(mContext);
        mLoadDialog = new LoadingDialog(mContext, true, "优e正在加载中");
        mLoadCar = new LoadDialog(mContext, true, "加载中...");
    }

    /**
     * The cast succeeds only if the Application object is an App; otherwise it throws
     * ClassCastException.
     */
    protected App getBaseApplication() {
        return (App) getApplication();
    }



    @Override
    public void showError(String message) {
        toggleShowError(true, message, null);
    }

    @Override
    public void showException(String message) {
        toggleShowError(true, message, null);
    }
    @Override
    public void showNetError() {
        toggleNetworkError(true, null);
    }

    /**
     * The message argument is not passed on; toggleShowLoading receives null.
     */
    @Override
    public void showLoading(String message) {
        toggleShowLoading(true, null);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, null);
    }


    /**
     * All five ids must be in the current layout, because each view is used without a null check.
     * An image shows only when its flag is true and its resource is not -1, so showleft_iv true
     * with leftImgResource -1 still hides left_iv. Each text view shows its string whenever its
     * flag is true.
     */
    public void initTitle(final boolean showleft_iv, boolean showmiddle_tv, boolean showright_iv
            , boolean showleft_tv, boolean showright_tv, int leftImgResource
            , String title, int rightImgResource, String left_Tv, String right_Tv) {
        left_iv = (ImageView) findViewById(R.id.left_iv);
        right_iv = (ImageView) findViewById(R.id.right_iv);
        left_tv = (TextView) findViewById(R.id.left_tv);
        middle_tv = (TextView) findViewById(R.id.tv_title);
        right_tv = (TextView) findViewById(R.id.right_tv);

        if (showleft_iv && leftImgResource != -1) {
            left_iv.setVisibility(View.VISIBLE);
            left_iv.setImageResource(leftImgResource);
        } else {
            left_iv.setVisibility(View.GONE);
        }

        if (showmiddle_tv) {
            middle_tv.setVisibility(View.VISIBLE);
            middle_tv.setText(title);
        } else {
            middle_tv.setVisibility(View.GONE);
        }

        if (showright_iv && rightImgResource != -1) {
            right_iv.setVisibility(View.VISIBLE);
            right_iv.setImageResource(rightImgResource);
        } else {
            right_iv.setVisibility(View.GONE);
        }

        if (showleft_tv) {
            left_tv.setVisibility(View.VISIBLE);
            left_tv.setText(left_Tv);
        } else {
            left_tv.setVisibility(View.GONE);
        }
        if (showright_tv) {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(right_Tv);
        } else {
            right_tv.setVisibility(View.GONE);
        }
    }
    /**
     * Looks left_iv up itself, so this works without initTitle, but the layout must contain that
     * id.
     */
    protected void registBack() {
        findViewById(R.id.left_iv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Unchecked generic cast: T is inferred from the assignment target, so a mismatched view type
     * fails with ClassCastException at the caller.
     */
    protected <T extends View> T $(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * The static LoadingDialog.show takes only the context; the field serves as a check that
     * setContentView has already run.
     */
    @Override
    public void showL() {
        if (mLoadDialog != null) {
            LoadingDialog.show(mContext);
        }
    }

    @Override
    public void hideL() {
        if (mLoadDialog != null) {
            LoadingDialog.dismiss(mContext);
        }
    }

    protected void showMessage(int str) {
        ToastUtils.toast(mContext, str);
    }

    /**
     * Null and empty strings are skipped, so onFail with an empty error only hides the dialog.
     */
    protected void showMessage(String str) {
        if (!TextUtils.isEmpty(str)) {
            ToastUtils.toast(mContext, str);
        }
    }

    protected void tip(int str) {
        ToastUtils.toast(mContext, str);
    }

    /**
     * Unlike tip(int), the string form calls Toast directly, with this activity as the context.
     */
    protected void tip(String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every request callback hides the loading dialog; failures and errors then toast their text.
     */
    @Override
    public void onSuccess(int requestCode, Object param) {
        hideL();
    }

    @Override
    public void onFail(int requestCode, String err) {
        hideL();
        showMessage(err);
    }

    @Override
    public void onError(int requestCode, String error) {
        hideL();
        showMessage(error);
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setWindowBack(float bgAlpha) {
        // Alpha applies to the whole window, from 0.0 (transparent) to 1.0 (opaque), and stays as
        // set until it is changed again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void finish(){
        // super.finish runs first; the null check on the stack keeps finish working when the
        // manager has no stack.
        super.finish();
        if (AppManagerUtils.getAppManager().activityStack != null){
            AppManagerUtils.getAppManager().activityStack.remove(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here. When some view has focus, the
        // keyboard is hidden and that call's boolean is returned, so super.onTouchEvent is
        // skipped.
        if (this.getCurrentFocus() != null) {
            // 隐藏软键盘
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
    /**
     * True for null, for the empty string and for the literal text null in any letter case. For
     * example "NULL" gives true, while " " gives false because nothing is trimmed.
     */
    public boolean isNull(String string) {
        if (string == null || string.equals("") || string.equalsIgnoreCase("null"))
            return true;
        return false;
    }
    @Override
    public void showLoadingCar() {
        if (mLoadCar != null) {
            LoadDialog.show(mContext);
        }
    }

    @Override
    public void hideLoadingCar() {
        if (mLoadCar != null) {
            LoadDialog.dismiss(mContext);
        }
    }


    // 应用被系统回收（状态 -1）时延迟重启
    @Override
    protected boolean appStatus() {
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            // The Handler is bound to the calling thread's looper. The restart runs 500 ms later,
            // while the method returns true at once.
            Handler hand = new Handler();
            hand.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 如果非启动页被回收就重启App
                    TLog.d("baseAct", "数据清理准备重启");
                    // Takes this package's launch intent; FLAG_ACTIVITY_CLEAR_TOP clears the
                    // activities above it if it is already in the task.
                    Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // 重启
                    startActivity(intent);
                }
            }, 500);
            return true;
        }
        return false;
    }

    protected abstract boolean isApplyKitKatTranslucency();

}
