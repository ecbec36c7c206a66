package com.torvira.youe.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the resend button: disabled with the seconds left, then enabled again.
 */
public class MyCountDownTimer extends CountDownTimer {

    private final TextView button;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
