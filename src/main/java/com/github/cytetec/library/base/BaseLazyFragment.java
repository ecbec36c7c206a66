package com.github.cytetec.library.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base fragment that loads lazily: onFirstUserVisible runs once, the first time the fragment is
 * both resumed and visible to the user (at once for a plain fragment, on its first selection in a
 * ViewPager). Later onUserVisible/onUserInvisible follow the visibility hint and resume/pause.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context mContext;
    private VaryViewHelper mVaryViewHelper;
    private boolean firstVisibleDone;
    private String mPermissionDeniedMessage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContentViewLayoutID() == 0) {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        View target = getLoadingTargetView();
        if (target != null) {
            mVaryViewHelper = new VaryViewHelper(target);
        }
        initViewsAndEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            becameVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && firstVisibleDone) {
            onUserInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed()) {
            return;
        }
        if (isVisibleToUser) {
            becameVisible();
        } else if (firstVisibleDone) {
            onUserInvisible();
        }
    }

    private void becameVisible() {
        if (firstVisibleDone) {
            onUserVisible();
        } else {
            firstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void onFirstUserVisible();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract boolean isBindEventBusHere();

    /**
     * Hook for each later time the fragment becomes visible; nothing to do by default.
     */
    protected void onUserVisible() {
    }

    /**
     * Hook for each time the fragment stops being visible; nothing to do by default.
     */
    protected void onUserInvisible() {
    }

    /**
     * The view that loading and error states replace; none by default.
     */
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Fragments shown inside this fragment (e.g. a ViewPager's pages) belong to its child manager.
     */
    protected FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        getActivity().finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.toast(mContext, msg);
        }
    }

    private VaryViewHelper varyView() {
        if (mVaryViewHelper == null) {
            throw new IllegalStateException("getLoadingTargetView() returned no view");
        }
        return mVaryViewHelper;
    }

    protected void toggleShowLoading(boolean toggle, String msg) {
        if (toggle) {
            varyView().showLoading(msg);
        } else {
            varyView().restore();
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (toggle) {
            varyView().showError(msg, onClickListener);
        } else {
            varyView().restore();
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            varyView().showNetworkError(onClickListener);
        } else {
            varyView().restore();
        }
    }

    /**
     * Asks for one runtime permission through the host screen. hasPermission() runs once it is
     * held; when the user has refused it for good, deniedMessage is shown with a way to settings.
     */
    protected void permissions(String permission, String deniedMessage) {
        if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED) {
            hasPermission();
        } else {
            mPermissionDeniedMessage = deniedMessage;
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission},
                    BaseAppCompatActivity.REQUEST_CODE_PERMISSIONS);
        }
    }

    /**
     * Hook run when the permission asked for by permissions() is held; nothing to do by default.
     */
    protected void hasPermission() {
    }

    /**
     * Hook for every permission answer that reaches the host screen; nothing to do by default.
     */
    protected void getPermissionCallback(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Called by the host BaseAppCompatActivity with each permission answer.
     */
    void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == BaseAppCompatActivity.REQUEST_CODE_PERMISSIONS && mPermissionDeniedMessage != null) {
            String deniedMessage = mPermissionDeniedMessage;
            mPermissionDeniedMessage = null;
            if (BaseAppCompatActivity.onPermissionAnswer(getActivity(), permissions, grantResults, deniedMessage)) {
                hasPermission();
            }
        }
        getPermissionCallback(requestCode, permissions, grantResults);
    }
}
