/*
 * Binds SpecialWaitOrderActivity's fifteen view fields, which include a scroll container, a map,
 * text labels, two ride-type lists, a reminder layout and an add-type button. Five click sources
 * (back, left_iv, btn_add_type, right_tv and btn_quick) all call the same OnClick(View), which
 * must branch on the clicked view. Each of these five views is held in a private field until
 * unbind detaches its listener. Binding only stores the MapView reference; the AMap MapView
 * lifecycle calls are not made here.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SpecialWaitOrderActivity_ViewBinding<T extends SpecialWaitOrderActivity> implements Unbinder {
    protected T target;

    private View view2131296387;

    private View view2131296828;

    private View view2131296438;

    private View view2131297228;

    private View view2131296450;

    public SpecialWaitOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Lookups run in order, and a missing view throws at once, so the fields after it stay
        // unassigned.
        View view;
        target.waitOrderScrollView = finder.findRequiredViewAsType(source, R.id.waitOrderScrollView, "field 'waitOrderScrollView'", ScrollView.class);
        target.waitOrderInfoView = finder.findRequiredViewAsType(source, R.id.wait_order_info, "field 'waitOrderInfoView'", AutoLinearLayout.class);
        target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Only the reference is stored here; creating the map and driving its lifecycle are left
        // to the activity.
        target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.mTxtMsg = finder.findRequiredViewAsType(source, R.id.wait_order_txt, "field 'mTxtMsg'", TextView.class);
        // The view with id back is bound as a TextView and is also a click source, so a single
        // lookup is cast and reused.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'", TextView.class);
        view2131296387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        // left_iv becomes mIvReturn as an ImageView and is also wired to OnClick.
        view = finder.findRequiredView(source, R.id.left_iv, "field 'mIvReturn' and method 'OnClick'");
        target.mIvReturn = finder.castView(view, R.id.left_iv, "field 'mIvReturn'", ImageView.class);
        view2131296828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        target.mTxtRideTypeSize = finder.findRequiredViewAsType(source, R.id.txt_ride_type_size, "field 'mTxtRideTypeSize'", TextView.class);
        target.txtMsg = finder.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
        target.llQuickOrder = finder.findRequiredViewAsType(source, R.id.ll_quick_order, "field 'llQuickOrder'", LinearLayout.class);
        target.tvQuickMsg = finder.findRequiredViewAsType(source, R.id.txt_quick_order_msg, "field 'tvQuickMsg'", TextView.class);
        // Two separate RecyclerViews are bound, ride_type_list and not_ride_type_list, so the
        // activity can show two ride-type lists at once.
        target.rideTypeListView = finder.findRequiredViewAsType(source, R.id.ride_type_list, "field 'rideTypeListView'", RecyclerView.class);
        target.rlAddTypeRemind = finder.findRequiredViewAsType(source, R.id.rl_add_type_remind, "field 'rlAddTypeRemind'", RelativeLayout.class);
        target.notRideTypeListView = finder.findRequiredViewAsType(source, R.id.not_ride_type_list, "field 'notRideTypeListView'", RecyclerView.class);
        // The add-type button is both stored on the activity and wired to OnClick, so the activity
        // can change it as well as react to it.
        view = finder.findRequiredView(source, R.id.btn_add_type, "field 'btnAddType' and method 'OnClick'");
        target.btnAddType = finder.castView(view, R.id.btn_add_type, "field 'btnAddType'", Button.class);
        view2131296438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        // right_tv and btn_quick are wired only for clicks and are kept only in this binding's
        // private fields.
        view = finder.findRequiredView(source, R.id.right_tv, "method 'OnClick'");
        view2131297228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_quick, "method 'OnClick'");
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field lets the views be collected once the activity drops this
        // binding.
        target.waitOrderScrollView = null;
        target.waitOrderInfoView = null;
        target.tvTime = null;
        target.mMapView = null;
        target.mTxtMsg = null;
        target.back = null;
        target.mIvReturn = null;
        target.mTxtRideTypeSize = null;
        target.txtMsg = null;
        target.llQuickOrder = null;
        target.tvQuickMsg = null;
        target.rideTypeListView = null;
        target.rlAddTypeRemind = null;
        target.notRideTypeListView = null;
        target.btnAddType = null;

        // Each listener is detached before its reference is cleared, because clearing the
        // reference first would lose the only handle to the view.
        view2131296387.setOnClickListener(null);
        view2131296387 = null;

        view2131296828.setOnClickListener(null);
        view2131296828 = null;

        view2131296438.setOnClickListener(null);
        view2131296438 = null;

        view2131297228.setOnClickListener(null);
        view2131297228 = null;

        view2131296450.setOnClickListener(null);
        view2131296450 = null;

        // target is cleared last, after all the cleanup that reads it.
        this.target = null;
    }
}
