/*
 * Shows a price breakdown taken entirely from intent extras: a vehicle label, a pricing-kind
 * label, the price_all total, the price_off amount and their difference. init reads the extras and
 * fills the text views. onViewClicked closes the screen on fl_back and opens BaseWebActivity on
 * tv_t8; PingcheYuguActivity_ViewBinding routes both clicks here.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.utils.ActivityUtils;
import com.torvira.youe.R;
import com.torvira.youe.ui.activity.MyBaseActivity;

public class PingcheYuguActivity extends MyBaseActivity{

    FrameLayout flBack;
    TextView tvTitle;
    TextView tvT1;
    TextView tvT2;
    TextView tvT3;
    TextView tvT4;
    TextView tvT5;
    TextView tvT6;
    TextView tvT7;
    TextView tvT8;
    private String tripId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pingcheyu;
    }
    @Override
    protected void init() {
        // type and service must be present, and carType too when it is read, because equals is
        // called on them directly. A missing extra throws NullPointerException.
        String type = getIntent().getStringExtra("type");
        String price = getIntent().getStringExtra("price_all");
        String one_price = getIntent().getStringExtra("price_off");
        String service = getIntent().getStringExtra("service");
        // Types "1" and "2" never read carType. Any other type reads it: "1", "2" and every other
        // value each pick one of three labels.
        if (type.equals("1")){
            tvTitle.setText("");
        }else if (type.equals("2")){
            tvT2.setText("包车");
            tvTitle.setText("");
        }else {
            String carType = getIntent().getStringExtra("carType");
            if (carType.equals("1")){
                tvT2.setText("舒适型(1-4)");
            }else if (carType.equals("2")){
                tvT2.setText("商务型(4-6)");
            }else {
                tvT2.setText("小型巴士(7-14)");
            }
            tvTitle.setText("");
        }

        // A service of "1" or "2" gets one label for tv_t3, and every other value gets the other.
        if (service.equals("1")||service.equals("2")){
            tvT3.setText("预估计");
        }else {
            tvT3.setText("一口价");
        }
        tvT4.setText("¥"+price+"元");
        tvT6.setText("¥"+one_price+"元");
        tvT5.setText("合计: "+"¥"+price+"元");
        // Both prices must parse as doubles, or Double.valueOf throws. The difference is shown to
        // two decimals: price_all "58.5" and price_off "10" give ¥48.50元.
        tvT7.setText("¥"+String.format("%.2f",(Double.valueOf(price)-Double.valueOf(one_price)))+"元");

    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_t8:
                // Packs a title, an address and a bottom-bar flag under BUNDLE_KEY_* keys, then
                // starts BaseWebActivity with that bundle.
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE","计费规则");
                bundle.putString("BUNDLE_KEY_URL", "http://passenger-help.example/passengerHelp/answer/shoufeibiaozhun.html");
                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR",true);
                ActivityUtils.startActivityForBundleData(PingcheYuguActivity.this,BaseWebActivity.class,bundle);
                break;
        }
    }
}
