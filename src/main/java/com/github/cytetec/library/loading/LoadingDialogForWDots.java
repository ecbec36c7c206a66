package com.github.cytetec.library.loading;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.github.cytetec.library.R;

/**
 * Loading dialog whose message grows trailing dots ("加载中", "加载中.", ... "加载中...") every
 * half second while it is shown.
 */
public class LoadingDialogForWDots extends LoadingDialog {

    private static final String TEXT = "加载中";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView message;
    private int dots;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            StringBuilder sb = new StringBuilder(TEXT);
            for (int i = 0; i < dots; i++) {
                sb.append('.');
            }
            message.setText(sb);
            dots = (dots + 1) % 4;
            handler.postDelayed(this, 500);
        }
    };

    public LoadingDialogForWDots(Context context) {
        super(context, false, TEXT);
        message = (TextView) findViewById(R.id.tipmessage);
    }

    @Override
    protected void onStart() {
        super.onStart();
        dots = 0;
        handler.post(tick);
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(tick);
        super.onStop();
    }
}
