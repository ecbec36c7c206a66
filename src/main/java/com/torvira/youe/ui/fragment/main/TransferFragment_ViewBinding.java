/*
 * Connects a TransferFragment's view fields to views looked up by id through the Finder, and
 * routes clicks on eight of those views to the fragment's onClick. The constructor does every
 * lookup and sets up every listener at once. unbind reverses this: it nulls each fragment field it
 * set, removes each listener, and then drops its own reference to the fragment. The binding and
 * the fragment share state only through the fragment's fields. unbind may run once per instance.
 */
package com.torvira.youe.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.torvira.youe.R;

public class TransferFragment_ViewBinding<T extends TransferFragment> implements Unbinder {
    /**
     * The fragment whose fields this binding fills. unbind sets it to null and uses that to reject
     * a second call.
     */
    protected T target;
    /**
     * These eight View fields each keep one clickable view so unbind can remove its listener. Four
     * of them are the only reference to views that have no matching fragment field.
     */
    private View view7f09027f;
    private View view7f090183;
    private View view7f090279;
    private View view7f090184;
    private View view7f09027a;
    private View view7f09027c;
    private View view7f09027b;
    private View view7f090185;

    public TransferFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the view by id and casts it. It fails with an exception
        // whose message includes the quoted description when the view is missing or of another
        // type, so the layout must contain every id used here.
        target.mMapView = finder.findRequiredViewAsType(source, R.id.transfer_tmv, "field 'mMapView'", TextureMapView.class);
        target.mTxtUpPickUp = finder.findRequiredViewAsType(source, R.id.transfer_txt_up_pick_up, "field 'mTxtUpPickUp'", TextView.class);
        target.mTxtInfoPickUp = finder.findRequiredViewAsType(source, R.id.transfer_txt_info_pick_up, "field 'mTxtInfoPickUp'", TextView.class);
        target.pickUpView = finder.findRequiredViewAsType(source, R.id.transfer_pick_up_view, "field 'pickUpView'", LinearLayout.class);
        target.pickUpHint = finder.findRequiredViewAsType(source, R.id.transfer_txt_up_pick_up_hint, "field 'pickUpHint'", TextView.class);
        // A view that is both a field and a click target is found once, with a description naming
        // both. castView then checks its type for the field, while the same uncast view is stored
        // and given the listener.
        view = finder.findRequiredView(source, R.id.transfer_linear_down_pick_up, "field 'mAllDownPickUp' and method 'onClick'");
        target.mAllDownPickUp = finder.castView(view, R.id.transfer_linear_down_pick_up, "field 'mAllDownPickUp'", LinearLayout.class);
        view7f09027f = view;
        // Each listener forwards to the fragment's single onClick, which must tell the source
        // apart by the passed view. The debouncing base class ignores further clicks until its
        // reset has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.transfer_txt_down_pick_up, "field 'mTxtDownPickUp' and method 'onClick'");
        target.mTxtDownPickUp = finder.castView(view, R.id.transfer_txt_down_pick_up, "field 'mTxtDownPickUp'", TextView.class);
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two bottom panels are bound only as fields, with no listener attached.
        target.mLlViewPickUp = finder.findRequiredViewAsType(source, R.id.bottom_view_pick_up, "field 'mLlViewPickUp'", LinearLayout.class);
        target.mLlViewDeliver = finder.findRequiredViewAsType(source, R.id.bottom_view_deliver, "field 'mLlViewDeliver'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.transfer_txt_up_deliver, "field 'mTxtUpDeliver' and method 'onClick'");
        target.mTxtUpDeliver = finder.castView(view, R.id.transfer_txt_up_deliver, "field 'mTxtUpDeliver'", TextView.class);
        view7f090279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.transfer_txt_down_deliver, "field 'mTxtDownDeliver' and method 'onClick'");
        target.mTxtDownDeliver = finder.castView(view, R.id.transfer_txt_down_deliver, "field 'mTxtDownDeliver'", TextView.class);
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.transfer_rg = finder.findRequiredViewAsType(source, R.id.transfer_rg, "field 'transfer_rg'", RadioGroup.class);
        target.rbPickUp = finder.findRequiredViewAsType(source, R.id.rb_pick_up, "field 'rbPickUp'", RadioButton.class);
        target.rbSendingMachine = finder.findRequiredViewAsType(source, R.id.rb_sending_machine, "field 'rbSendingMachine'", RadioButton.class);
        target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address_transfer, "field 'tvAddress'", TextView.class);
        target.verticalTextview = finder.findRequiredViewAsType(source, R.id.transfer_vertical_text, "field 'verticalTextview'", VerticalTextview.class);
        target.llVerticalTextview = finder.findRequiredViewAsType(source, R.id.transfer_ll_message, "field 'llVerticalTextview'", LinearLayout.class);
        // These four views are bound only for clicks, so the description names just the method and
        // no castView is needed.
        view = finder.findRequiredView(source, R.id.transfer_linear_up_pick_up, "method 'onClick'");
        view7f09027a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.transfer_iv_call, "method 'onClick'");
        view7f09027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.transfer_iv_warning, "method 'onClick'");
        view7f09027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.transfer_iv_location, "method 'onClick'");
        view7f090185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the reference already null and throws instead of dereferencing the
        // cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field keeps the fragment from holding views past the layout's lifetime.
        // Fragment code that reads these fields after unbind sees null.
        target.mMapView = null;
        target.mTxtUpPickUp = null;
        target.mTxtInfoPickUp = null;
        target.pickUpView = null;
        target.pickUpHint = null;
        target.mAllDownPickUp = null;
        target.mTxtDownPickUp = null;
        target.mLlViewPickUp = null;
        target.mLlViewDeliver = null;
        target.mTxtUpDeliver = null;
        target.mTxtDownDeliver = null;
        target.transfer_rg = null;
        target.rbPickUp = null;
        target.rbSendingMachine = null;
        target.tvAddress = null;
        target.verticalTextview = null;
        target.llVerticalTextview = null;

        // Each listener is removed before its view is dropped, because every anonymous listener
        // captured the final target and would otherwise keep the fragment reachable from the view.
        view7f09027f.setOnClickListener(null);
        view7f09027f = null;
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f09027a.setOnClickListener(null);
        view7f09027a = null;
        view7f09027c.setOnClickListener(null);
        view7f09027c = null;
        view7f09027b.setOnClickListener(null);
        view7f09027b = null;
        view7f090185.setOnClickListener(null);
        view7f090185 = null;

        // Cleared last, so the guard at the top trips on any later call.
        this.target = null;
    }
}
