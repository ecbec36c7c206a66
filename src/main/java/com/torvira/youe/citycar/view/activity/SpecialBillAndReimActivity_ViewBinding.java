/*
 * Assigns SpecialBillAndReimActivity's list, price text, check image and two container layouts
 * from its layout. It also sends clicks from the check image and the next button to the activity's
 * single onClick(View), which must tell the two apart by the clicked view.
 * DebouncingOnClickListener shares one enabled flag across all its instances, so after any click,
 * further clicks are ignored until the main thread re-enables them. Both click views are kept in
 * private fields so unbind can detach their listeners.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SpecialBillAndReimActivity_ViewBinding<T extends SpecialBillAndReimActivity> implements Unbinder {
    protected T target;

    private View view2131296766;

    private View view2131297073;

    public SpecialBillAndReimActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // This view is both a field and a click source, so it is found once, cast to ImageView and
        // kept for unbind.
        view =  finder.findRequiredView(source,  R.id.iv_gou,"field 'mImageView' and method 'onClick'");
        target.mImageView = finder.castView(view,  R.id.iv_gou, "field 'mImageView'", ImageView.class);
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.lv =  finder.findRequiredViewAsType(source,  R.id.kaipiao_lv,  "field 'lv'", ListView.class);
        target.tvPrice = finder.findRequiredViewAsType(source,  R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The no-data layout and the bill layout are both bound, so the activity can switch
        // between an empty state and the list.
        target.ll_specialBillNoData =  finder.findRequiredViewAsType(source,  R.id.ll_specialBillNoData, "field 'll_specialBillNoData'",  AutoLinearLayout.class);
        target.rl_specialBill = finder.findRequiredViewAsType(source,  R.id.rl_specialBill, "field 'rl_specialBill'", AutoRelativeLayout.class);

        // The next button is only listened to and is not stored on the activity.
        view =  finder.findRequiredView(source,  R.id.next,"method 'onClick'");
        view2131297073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageView = null;
        target.lv = null;
        target.tvPrice = null;
        target.ll_specialBillNoData = null;
        target.rl_specialBill = null;

        // Detaching the listeners drops the anonymous listeners, which capture target, so the
        // views no longer keep the activity reachable after unbind.
        view2131296766.setOnClickListener(null);
        view2131296766 = null;

        view2131297073.setOnClickListener(null);
        view2131297073 = null;

        this.target = null;
    }
}
