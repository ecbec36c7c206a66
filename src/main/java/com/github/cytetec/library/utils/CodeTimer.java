package com.github.cytetec.library.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second wait before a verification code can be asked for again: the view is disabled and
 * shows the seconds left, then offers a new request.
 */
public class CodeTimer {

    private static final long TOTAL = 60 * 1000L;
    private final TextView view;
    private final CharSequence originalText;
    private CountDownTimer timer;

    public CodeTimer(TextView view) {
        this.view = view;
        this.originalText = view.getText();
    }

    public void startTimer() {
        stop();
        view.setEnabled(false);
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                view.setText("重新获取");
                view.setEnabled(true);
            }
        };
        timer.start();
    }

    /**
     * Ends the wait at once, e.g. when sending failed, and restores the view.
     */
    public void stopTimer() {
        stop();
        view.setText(originalText);
        view.setEnabled(true);
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
