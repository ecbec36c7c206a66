/*
 * Shows an image full-screen in a popup window, loading it with Glide from whatever source type T
 * the caller passes. The constructor inflates the layout and configures the window once, show
 * places it, and the close icon dismisses it.
 */
package com.github.cytetec.library.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.R;

/**
 * 图片弹出层
 * @param <T> 图片地址
 */
public class ImgPopup<T> extends PopupWindow{

    private ImageView imageView;
    private Context mContext;

    /**
     * T goes to Glide unchanged, so any model Glide can load, such as a URL string, Uri, File or
     * resource id, works here.
     */
    public void setImagePath(T t) {
        Glide.with(mContext).load(t).into(imageView);
    }

    public ImgPopup(Context context){
        super(context);
        this.mContext = context;
        init(context);
    }

    private void init(Context context){
        View view = View.inflate(context, R.layout.layout_image_popup,null);
        imageView = (ImageView) view.findViewById(R.id.imgPopup);
        ImageView closeView = (ImageView) view.findViewById(R.id.iv_popup_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // With focus and outside touch both off, taps outside and the back key do not close the
        // popup; only the close icon or a call to dismiss() does.
        setFocusable(false);
        setAnimationStyle(R.style.alpha_popup_anim);
        // A transparent background lets the screen behind show around the image.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);
    }

    /**
     * Centers the popup in the window that holds anchor; anchor supplies only that window, not a
     * position.
     */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
