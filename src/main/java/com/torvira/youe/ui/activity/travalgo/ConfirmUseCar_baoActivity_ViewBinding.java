/*
 * Binds the confirm screen's views. The constructor looks up each required view in source, casts
 * it to its field type and assigns it to the target activity. For the back frame, location icon,
 * confirm button and ll_rppt row it also installs a debouncing click listener that calls
 * target.onViewClicked. Those four clickable views are kept in their own fields so that unbind can
 * detach their listeners. unbind clears every target field and listener and may run only once.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class ConfirmUseCar_baoActivity_ViewBinding<T extends ConfirmUseCar_baoActivity> implements Unbinder {

    protected T target;

    private View view2131296635;

    private View view2131296774;

    private View view2131296421;

    private View view2131296932;

    /**
     * findRequiredView and findRequiredViewAsType throw when a view is missing, and the
     * description string names the field or method, so the layout must contain every listed id.
     */
    public ConfirmUseCar_baoActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Views that get a click binding use findRequiredView followed by castView, because the
        // untyped view is also needed for the listener and for the field that unbind later clears.
        view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
        target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        view2131296635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        view2131296421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_quan = finder.findRequiredViewAsType(source, R.id.tv_quan, "field 'tv_quan'", TextView.class);
        target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.rb1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        target.rb2 = finder.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        target.rb3 = finder.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
        target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        // ll_rppt has no target field, only a click listener, so it is held only in a listener
        // field.
        view = finder.findRequiredView(source, R.id.ll_rppt, "method 'onViewClicked'");
        view2131296932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flBack = null;
        target.tvTitle = null;
        target.ivLocation = null;
        target.btConfirm = null;
        target.tv_quan = null;
        target.tv_price = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.rg = null;

        // Removing the listeners stops these views from holding anonymous listeners that reference
        // target.
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296421.setOnClickListener(null);
        view2131296421 = null;
        view2131296932.setOnClickListener(null);
        view2131296932 = null;

        this.target = null;
    }
}
