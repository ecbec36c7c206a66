/*
 * A consent dialog that shows the privacy_dialog text. In that text, two bracketed agreement
 * titles become blue, non-underlined links, and each opens BaseWebActivity on its own URL.
 * onCreate sizes the window to 65% of screen width, builds the spanned text and gives it
 * LinkMovementMethod so the links receive taps. It then attaches onClick2 to btn2, and onClick1
 * (or a default that dismisses) to btn1. Back presses and outside taps are turned off, so closing
 * is left to the button listeners.
 */
package com.torvira.youe.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.utils.ActivityUtils;
import com.torvira.youe.R;

public class PrivacyDialog extends Dialog {

    /**
     * Used for screen metrics, the string resource and launching the web pages. The shorter
     * constructors assign it again after this(...) has already stored it.
     */
    private Context context;
    private RelativeLayout rr;
    private View view;
    private View.OnClickListener onClick2;
    private View.OnClickListener onClick1;
    /**
     * url backs the link on the first bracketed title, and url2 backs the link on the second.
     */
    private String url;
    private String url2;

    /**
     * Uses the CustomDialog theme, and btn1 falls back to a listener that only dismisses.
     */
    public PrivacyDialog(Context context, String url, String url2, View.OnClickListener onClick2) {
        this(context, R.style.CustomDialog, url, url2, onClick2, null);
        this.context = context;
    }

    public PrivacyDialog(Context context, String url, String url2, View.OnClickListener onClick2, View.OnClickListener onClick1) {
        this(context, R.style.CustomDialog, url, url2, onClick2, onClick1);
        this.context = context;
    }

    public PrivacyDialog(Context context, int theme, String url, String url2, View.OnClickListener onClick2, View.OnClickListener onClick1) {
        super(context, theme);
        this.onClick2 = onClick2;
        // A null onClick1 is replaced by a listener that just dismisses the dialog.
        if (onClick1 == null) {
            this.onClick1 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            };
        } else {
            this.onClick1 = onClick1;
        }
        this.url = url;
        this.url2 = url2;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Example: a 1080 px wide display gives 1080 × 0.65 = 702 px. The int cast truncates any
        // fraction.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        lp.width = (int) (width * 0.65);
        dialogWindow.setAttributes(lp);

        final String[] privacyItems = new String[]{"《隐私政策》", "《用户服务协议》"};
        String privacyContent = context.getString(R.string.privacy_dialog);
        // Each span starts at the first occurrence of its title, so privacy_dialog must contain
        // both titles; otherwise indexOf gives -1 and setSpan rejects that start. Example: the
        // first title is 6 characters, so if it starts at 10 its span covers 10 up to, but not
        // including, 16.
        int index1Start = privacyContent.indexOf(privacyItems[0]);
        int index2Start = privacyContent.indexOf(privacyItems[1]);
        SpannableString spannableString = new SpannableString(privacyContent);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes the page title, the URL and a bottom-bar flag to BaseWebActivity under
                // the BUNDLE_KEY_* extras.
                Bundle mBundle = new Bundle();
                mBundle.putString("BUNDLE_KEY_TITLE", "软件使用协议及隐私条款");
                mBundle.putString("BUNDLE_KEY_URL", url);
                mBundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR",true);
                ActivityUtils.startActivityForBundleData(PrivacyDialog.this.context, BaseWebActivity.class, mBundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Does not call super, so ClickableSpan's default link colour and underline are
                // skipped. The colour comes from the ForegroundColorSpan applied below.
                ds.setUnderlineText(false);
            }
        };
        // The text is never edited afterwards, so the INCLUSIVE_EXCLUSIVE flag only fixes the
        // range.
        spannableString.setSpan(clickableSpan, index1Start, index1Start + privacyItems[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle mBundle = new Bundle();
                mBundle.putString("BUNDLE_KEY_TITLE", "用户协议");
                mBundle.putString("BUNDLE_KEY_URL", url2);
                mBundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR",true);
                ActivityUtils.startActivityForBundleData(context, BaseWebActivity.class, mBundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan2, index2Start, index2Start + privacyItems[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Colours the same two ranges as the clickable spans.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), index1Start, index1Start + privacyItems[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), index2Start, index2Start + privacyItems[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.privacy_dialog_content)).setText(spannableString);
        ((TextView) findViewById(R.id.privacy_dialog_content)).setMovementMethod(LinkMovementMethod.getInstance());
        // btn2 gets onClick2 exactly as passed, with no default.
        findViewById(R.id.layout_dialog_btn2).setOnClickListener(onClick2);
        findViewById(R.id.layout_dialog_btn1).setOnClickListener(onClick1);
        // Neither an outside tap nor the back key closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
