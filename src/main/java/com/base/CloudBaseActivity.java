/*
 * Another base activity, built on FragmentActivity, that sends requests through AsyncTaskManager.
 * onCreate locks portrait orientation, inflates the layout given by getLayoutContentID, routes the
 * volume keys to the music stream and fetches the manager. The request overloads then pass a
 * request id to the manager, with this activity as the OnDataListener, and doInBackground,
 * onSuccess and onFailure act as its callback hooks. It repeats BaseActivity's title bar, back
 * button, keyboard hiding and view lookup helpers.
 */
package com.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.asnyhttpclient.AsyncTaskManager;
import com.asnyhttpclient.NToast;
import com.asnyhttpclient.OnDataListener;
import com.github.cytetec.library.R;

public abstract class CloudBaseActivity extends FragmentActivity implements
        OnDataListener {
    /**
     * 线程管理
     */
    public AsyncTaskManager mAsyncTaskManager;
    /**
     * context
     */
    protected Context mContext;


    public  TextView middle_tv;
    public  ImageView left_iv;
    public  ImageView right_iv;
    public TextView left_tv;
    public TextView right_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutContentID());
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // mContext is set only after setContentView, so it is still null during getLayoutContentID
        // and layout inflation.
        mContext = this;
        // Until this line runs the manager is null, and each request overload and cancelRequest
        // then does nothing.
        mAsyncTaskManager = AsyncTaskManager.getInstance(getApplicationContext());
    }

    public void request(int requestID) {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(requestID, this);
        }
    }

    public void request(String url, int requestID) {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(url, requestID, this);
        }
    }

    public void request(int requestID, boolean isPost) {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(requestID, isPost, this);
        }
    }

    /**
     * Returns null by default; subclasses override it to supply the data for a requestCode.
     */
    @Override
    public Object doInBackground(int requestCode, String id) {
        return null;
    }

    /**
     * Empty by default; subclasses handle results here.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
    }

    /**
     * Only state -400 and state -200 get a toast, each with its own network message; every other
     * state is ignored, and result is never read here.
     */
    @Override
    public void onFailure(int requestCode, int state, Object result) {
        switch (state) {
            case -400:
                NToast.shortToast(mContext, "当前网络不可用");
                break;
            case -200:
                NToast.shortToast(mContext, "网络问题请稍后重试");
                break;
            default:
                break;
        }
    }

    public void cancelRequest() {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.cancelRequest();
        }
    }

    /**
     * The layout resource inflated in onCreate; it is called before mContext is assigned.
     */
    public abstract int getLayoutContentID();


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * For touches no child consumed: if a view has focus, the keyboard is hidden and that result
     * is returned instead of calling super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.getCurrentFocus() != null) {
                                // 隐藏软键盘
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Same rules as the BaseActivity version: all five ids must be in the layout, and -1 hides an
     * image even when its flag is true.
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
     * Needs left_iv in the layout, but does not depend on initTitle.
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
     * Unchecked cast; the assignment target decides T.
     */
    protected <T extends View> T $(View view, int id) {
        return (T) view.findViewById(id);
    }
}
