/*
 * Template for the app's screens: subclasses answer the abstract hooks, and the base class calls
 * them at fixed points of the lifecycle. A connectivity receiver lives from onCreate to onDestroy.
 * Loading and error states go through a VaryViewHelper built on getLoadingTargetView. Runtime
 * permission answers pass through this screen to its BaseLazyFragment children, which share one
 * request code and tell their own requests apart by a pending denied message.
 */
package com.github.cytetec.library.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.DialogPermissionUtil;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.utils.appStatus.AppStatusClass;
import com.github.cytetec.library.utils.appStatus.AppStatusManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base screen. onCreate sets mContext, checks the app status, hands the Intent extras to
 * getBundleExtras, registers on the EventBus when asked, sets the layout (binding its views) and
 * then calls initViewsAndEvents. Network changes arrive in onNetworkConnected/DisConnected.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Screen change animations, used when toggleOverridePendingTransition() is true.
     */
    public enum TransitionMode {
        LEFT, FADE
    }

    /** Request code of permissions(), on screens and on their fragments. */
    static final int REQUEST_CODE_PERMISSIONS = 0x7f01;

    protected Context mContext;
    /**
     * Null when getLoadingTargetView returns no view; the toggle methods then throw through
     * varyView.
     */
    private VaryViewHelper mVaryViewHelper;
    /**
     * Set only while a request made by this screen's permissions() awaits its answer. Fragments
     * use the same request code, so this is what tells the answers apart.
     */
    private String mPermissionDeniedMessage;

    /**
     * Reads the current state on each broadcast rather than the intent's extras, then reports it.
     */
    private final BroadcastReceiver mNetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetUtils.isNetworkConnected(context)) {
                onNetworkConnected(NetUtils.getAPNType(context));
            } else {
                onNetworkDisConnected();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the chosen animation is set for this screen's entry.
        if (toggleOverridePendingTransition()) {
            overrideTransition(getOverridePendingTransitionMode());
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        appStatus();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // Registered before the layout and initViewsAndEvents, so events posted from there already
        // reach onEventComming.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        // FLAG_TRANSLUCENT_STATUS lets the layout draw under the status bar; it is set before the
        // content view is added.
        if (isApplyKitKatTranslucency() || isApplyStatusBarTranslucency()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (getContentViewLayoutID() == 0) {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        setContentView(getContentViewLayoutID());
        // Registered after the layout is set and before initViewsAndEvents; onDestroy unregisters
        // it.
        registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initViewsAndEvents();
    }

    /**
     * Binds the layout's views, then finds the view that loading and error states replace.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here means any subclass that calls setContentView gets its annotated views bound
        // before getLoadingTargetView looks at them.
        ButterKnife.bind(this);
        View target = getLoadingTargetView();
        if (target != null) {
            mVaryViewHelper = new VaryViewHelper(target);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the chosen animation also plays when the screen closes.
        if (toggleOverridePendingTransition()) {
            overrideTransition(getOverridePendingTransitionMode());
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mNetReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void overrideTransition(TransitionMode mode) {
        // A null mode matches neither branch and leaves the default animation.
        if (mode == TransitionMode.LEFT) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else if (mode == TransitionMode.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Null events are ignored.
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    /**
     * When the system has killed and restored the process (status still APP_GC_STATUS), the app
     * is started again from its launcher screen and this screen closes; returns true then.
     */
    protected boolean appStatus() {
        // With any other status there is nothing to do.
        if (AppStatusManager.getInstance().getAppStatus() != AppStatusClass.APP_GC_STATUS) {
            return false;
        }
        // The intent is null when the package has no launcher entry; the screen still closes.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // CLEAR_TOP brings the launcher screen up fresh, closing the screens above it if it is
            // already in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
        return true;
    }

    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initViewsAndEvents();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract boolean isBindEventBusHere();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract View getLoadingTargetView();

    protected abstract boolean isApplyStatusBarTranslucency();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen without extras.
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
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result arrives in onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.toast(this, msg);
        }
    }

    private VaryViewHelper varyView() {
        // Toggling a state without a target view fails at once.
        if (mVaryViewHelper == null) {
            throw new IllegalStateException("getLoadingTargetView() returned no view");
        }
        return mVaryViewHelper;
    }

    protected void toggleShowLoading(boolean toggle, String msg) {
        if (toggle) {
            varyView().showLoading(msg);
        } else {
            // Restoring brings back the original content, whichever state was shown.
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
     * Colours the status bar with the drawable: its colour, or for other drawables the colour of
     * its top-left pixel.
     */
    protected void setSystemBarTintDrawable(Drawable tintDrawable) {
        int color;
        if (tintDrawable instanceof ColorDrawable) {
            color = ((ColorDrawable) tintDrawable).getColor();
        } else {
            // A drawable that is not a ColorDrawable is drawn whole into a 1x1 bitmap; for
            // example, a solid blue shape gives blue. setBounds changes the drawable's own bounds,
            // so others sharing that drawable must set theirs again.
            Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            tintDrawable.setBounds(0, 0, 1, 1);
            tintDrawable.draw(new Canvas(pixel));
            color = pixel.getPixel(0, 0);
        }
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds,
        // hence this flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
    }

    /**
     * Asks for one runtime permission. hasPermission() runs once it is held; when the user has
     * refused it for good, deniedMessage is shown with a way to the app's settings.
     */
    protected void permissions(String permission, String deniedMessage) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            hasPermission();
        } else {
            // Stored before asking so the answer can use it; a second call before the answer
            // replaces it.
            mPermissionDeniedMessage = deniedMessage;
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE_PERMISSIONS);
        }
    }

    /**
     * Hook run when the permission asked for by permissions() is held; nothing to do by default.
     */
    protected void hasPermission() {
    }

    /**
     * Handles the answer to permissions(), then hands every answer to the fragments shown here,
     * as their requests go through this screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted; neither this screen nor its fragments
        // get it.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == REQUEST_CODE_PERMISSIONS && mPermissionDeniedMessage != null) {
            String deniedMessage = mPermissionDeniedMessage;
            // Cleared before the hook runs, so a hasPermission that asks again starts with its own
            // message.
            mPermissionDeniedMessage = null;
            if (onPermissionAnswer(this, permissions, grantResults, deniedMessage)) {
                hasPermission();
            }
        }
        // Every answer goes to the fragments as well; each one acts only on a request it made
        // itself, marked by its own pending message.
        dispatchPermissionsResult(getSupportFragmentManager(), requestCode, permissions, grantResults);
    }

    private static void dispatchPermissionsResult(FragmentManager fm, int requestCode, String[] permissions, int[] grantResults) {
        // Walks each manager depth first, so fragments nested inside fragments also get the
        // answer. Fragments that are not added are skipped along with their children.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof BaseLazyFragment && fragment.isAdded()) {
                ((BaseLazyFragment) fragment).onPermissionsResult(requestCode, permissions, grantResults);
            }
            if (fragment.isAdded()) {
                dispatchPermissionsResult(fragment.getChildFragmentManager(), requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * True when the permission was granted; when it was refused for good, the denied message is
     * shown with a way to the settings.
     */
    static boolean onPermissionAnswer(Activity activity, String[] permissions, int[] grantResults, String deniedMessage) {
        // Only the first permission is read; permissions() asks for one at a time.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // After a refusal, a false rationale means the user chose not to be asked again (or a
        // policy forbids it), so the dialog leads to settings. With true, the refusal is silent;
        // for example, a first refusal gives true and shows no dialog.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
            DialogPermissionUtil.PermissionDialog(activity, deniedMessage);
        }
        return false;
    }
}
