/*
 * Looks up the views of ConfirmCarActivity's layout in source, stores them in the activity's
 * fields, and attaches click handling to nine of them. Each clickable view gets a
 * DebouncingOnClickListener that forwards to target.onViewClicked, so one method receives every
 * click and tells them apart by the view passed in. The clickable views are also kept here so
 * unbind can detach their listeners. unbind then clears every field the constructor set and the
 * target reference, and a second unbind throws IllegalStateException.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.torvira.youe.R;

public class ConfirmCarActivity_ViewBinding<T extends ConfirmCarActivity> implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;
    /**
     * References to each view given a listener, held only so that unbind can remove it.
     */
    private View flBackClicked;
    private View ivLocationClicked;
    private View tvTimeClicked;
    private View llSelectPeopleClicked;
    private View llLiuyanClicked;
    private View llPing1Clicked;
    private View llPing2Clicked;
    private View tvUsecarClicked;
    private View btConfirmClicked;

    /**
     * Every lookup runs here; a required view that is missing or of the wrong type makes Finder
     * throw an exception carrying the quoted description, and binding stops at that view.
     */
    public ConfirmCarActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // Clickable views are found untyped first, so the same View can be stored, cast into the
        // field and given a listener.
        View view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
        target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        this.flBackClicked = view;
        // The debouncing listener drops a click that arrives before clicks are re-enabled after
        // the previous one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are fetched and cast in one call.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view2 = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = finder.castView(view2, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        this.ivLocationClicked = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = finder.castView(view3, R.id.tv_time, "field 'tvTime'", TextView.class);
        this.tvTimeClicked = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.ll_select_people, "field 'llSelectPeople' and method 'onViewClicked'");
        target.llSelectPeople = finder.castView(view4, R.id.ll_select_people, "field 'llSelectPeople'", LinearLayout.class);
        this.llSelectPeopleClicked = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = finder.findRequiredView(source, R.id.ll_liuyan, "field 'llLiuyan' and method 'onViewClicked'");
        target.llLiuyan = finder.castView(view5, R.id.ll_liuyan, "field 'llLiuyan'", LinearLayout.class);
        this.llLiuyanClicked = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv1 to tv5 are plain text views with no listener; only the llPing1 container below is
        // clickable.
        target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = finder.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        View view6 = finder.findRequiredView(source, R.id.ll_ping1, "field 'llPing1' and method 'onViewClicked'");
        target.llPing1 = finder.castView(view6, R.id.ll_ping1, "field 'llPing1'", LinearLayout.class);
        this.llPing1Clicked = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Likewise tv6 to tv10, with llPing2 as their clickable container.
        target.tv6 = finder.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tv7 = finder.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        target.tv8 = finder.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        target.tv9 = finder.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
        target.tv10 = finder.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
        View view7 = finder.findRequiredView(source, R.id.ll_ping2, "field 'llPing2' and method 'onViewClicked'");
        target.llPing2 = finder.castView(view7, R.id.ll_ping2, "field 'llPing2'", LinearLayout.class);
        this.llPing2Clicked = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = finder.findRequiredView(source, R.id.tv_usecar, "field 'tvUsecar' and method 'onViewClicked'");
        target.tvUsecar = finder.castView(view8, R.id.tv_usecar, "field 'tvUsecar'", TextView.class);
        this.tvUsecarClicked = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view9 = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = finder.castView(view9, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        this.btConfirmClicked = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_liuyan = finder.findRequiredViewAsType(source, R.id.tv_liuyan, "field 'tv_liuyan'", TextView.class);
        target.tv_dai = finder.findRequiredViewAsType(source, R.id.tv_dai, "field 'tv_dai'", TextView.class);
        target.ll_root = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        // parentView is bound from the rl_bao_ucar id, so the field name and the id differ.
        target.parentView = finder.findRequiredViewAsType(source, R.id.rl_bao_ucar, "field 'parentView'", RelativeLayout.class);
        // mapView is the AMap MapView found under route_map.
        target.mapView = finder.findRequiredViewAsType(source, R.id.route_map, "field 'mapView'", MapView.class);
    }

    /**
     * Reverses the constructor: fields first, then listeners, then the target, so later use of a
     * field in the activity sees null rather than a stale view.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran; failing here keeps the code from reaching the
        // listener references below, which were nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field set in the constructor is nulled here, so a newly bound field needs a
        // matching line.
        target.flBack = null;
        target.tvTitle = null;
        target.ivLocation = null;
        target.tvTime = null;
        target.llSelectPeople = null;
        target.llLiuyan = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.llPing1 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.tv10 = null;
        target.llPing2 = null;
        target.tvUsecar = null;
        target.btConfirm = null;
        target.tv_liuyan = null;
        target.tv_dai = null;
        target.ll_root = null;
        target.parentView = null;
        target.mapView = null;
        // Listeners are removed from the stored views because each anonymous listener holds the
        // target, and a view kept elsewhere would otherwise keep the activity reachable.
        this.flBackClicked.setOnClickListener(null);
        this.flBackClicked = null;
        this.ivLocationClicked.setOnClickListener(null);
        this.ivLocationClicked = null;
        this.tvTimeClicked.setOnClickListener(null);
        this.tvTimeClicked = null;
        this.llSelectPeopleClicked.setOnClickListener(null);
        this.llSelectPeopleClicked = null;
        this.llLiuyanClicked.setOnClickListener(null);
        this.llLiuyanClicked = null;
        this.llPing1Clicked.setOnClickListener(null);
        this.llPing1Clicked = null;
        this.llPing2Clicked.setOnClickListener(null);
        this.llPing2Clicked = null;
        this.tvUsecarClicked.setOnClickListener(null);
        this.tvUsecarClicked = null;
        this.btConfirmClicked.setOnClickListener(null);
        this.btConfirmClicked = null;
        // Cleared last; this is the marker checked at the start of unbind.
        this.target = null;
    }
}
