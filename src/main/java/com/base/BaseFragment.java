/*
 * Fragment version of the base activity, built on BaseLazyFragment. onViewCreated keeps the root
 * view and creates the loading dialogs, initTitle binds title bar views found under that root, and
 * the BaseView and request callback methods show or hide the dialogs and toast messages.
 * hasPermission and requestPermission check and request runtime permissions through the host
 * activity. Order matters: onViewCreated must run before initTitle, and initTitle before
 * registerBack.
 */
package com.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.cytetec.library.R;
import com.github.cytetec.library.base.BaseLazyFragment;
import com.github.cytetec.library.loading.LoadDialog;
import com.github.cytetec.library.loading.LoadingDialog;
import com.github.cytetec.library.loading.LoadingDialogForWDots;
import com.github.cytetec.library.utils.ToastUtils;
import com.okhttputils.ARequestCallback;
import com.okhttputils.RequestConstant;

/**
 * 父fragment
 */
public abstract class BaseFragment extends BaseLazyFragment implements BaseView,ARequestCallback, RequestConstant {
    /**
     * Set in onViewCreated. initTitle searches it, so calling initTitle earlier throws
     * NullPointerException.
     */
    public View mRootView;
    protected LoadingDialog mLoadDialog = null;
    protected LoadingDialogForWDots l;
    protected LoadDialog mLoadCar = null;
    public TextView middle_tv;
    public ImageView left_iv;
    public ImageView right_iv;
    public TextView left_tv;
    public TextView right_tv;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.mRootView = view;
        // New dialogs are created each time the view is created, so a recreated view gets fresh
        // ones.
        l = new LoadingDialogForWDots(mContext);
        mLoadDialog = new LoadingDialog(mContext, true, "优e正在加载中");
        mLoadCar = new LoadDialog(mContext, true, "加载中....");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Uses the left_iv field, which only initTitle assigns, so initTitle must run first. A click
     * finishes the whole host activity.
     */
    protected void registerBack() {
        left_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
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

    @Override
    public void showLoading(String message) {
        toggleShowLoading(true, null);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, null);
    }


    /**
     * Binds the same title bar as the activity version, but each image is set whenever its flag is
     * true, with no -1 check on the resource.
     */
    public void initTitle(boolean showleft_iv, boolean showmiddle_tv, boolean showright_iv
            , boolean showleft_tv, boolean showright_tv, int leftImgResource
            , String title, int rightImgResource, String left_Tv, String right_Tv) {
        left_iv = (ImageView) mRootView.findViewById(R.id.left_iv);
        right_iv = (ImageView) mRootView.findViewById(R.id.right_iv);
        left_tv = (TextView) mRootView.findViewById(R.id.left_tv);
        middle_tv = (TextView) mRootView.findViewById(R.id.tv_title);
        right_tv = (TextView) mRootView.findViewById(R.id.right_tv);

        if (showleft_iv) {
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

        if (showright_iv) {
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
     * The static calls take only the context; the fields just keep them from running before
     * onViewCreated.
     */
    @Override
    public void showL() {
        if (mLoadDialog != null) {
            LoadingDialog.show(mContext);
        }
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
     * Skips null and empty text.
     */
    protected void showMessage(String str) {
        if (!TextUtils.isEmpty(str)) {
            ToastUtils.toast(mContext, str);
        }
    }

    protected void tip(int str) {
        ToastUtils.toast(mContext, str);
    }

    protected void tip(String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(int requestCode, Object param) {
        hideL();
    }

    /**
     * Here the toast is shown before the dialog is hidden; onError does the reverse.
     */
    @Override
    public void onFail(int requestCode, String err) {
        showMessage(err);
        hideL();
    }

    @Override
    public void onError(int requestCode, String error) {
        hideL();
        showMessage(error);
    }
    /**
     * True for null, for "" and for any letter case of null, so "Null" gives true.
     */
    public boolean isNull(String string) {
        if (string == null || string.equals("") || string.equalsIgnoreCase("null"))
            return true;
        return false;
    }

    /**
     * Returns false at the first permission not granted. With no arguments the loop is skipped and
     * the result is true. Call only while attached, because getActivity() supplies the context.
     */
    protected boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * The request goes through the host activity, so the result arrives in the activity's
     * onRequestPermissionsResult with this requestCode, not in the fragment's.
     */
    protected void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(getActivity(),
                permissions,
                requestCode);
    }

}
