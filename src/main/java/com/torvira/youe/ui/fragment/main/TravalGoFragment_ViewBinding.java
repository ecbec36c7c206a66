/*
 * Connects a TravalGoFragment's view fields to views looked up by id through the Finder, and
 * routes clicks on ten views to the fragment's OnClick. TravalGoFragment_ViewBinder builds this
 * object, and its constructor does every lookup and sets up every listener. unbind reverses this
 * by nulling each fragment field it set, removing each listener, and then dropping the fragment
 * reference. The four click-only views have no fragment field and are held only in this class's
 * view fields. unbind may run once per instance.
 */
package com.torvira.youe.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.torvira.youe.R;

public class TravalGoFragment_ViewBinding<T extends TravalGoFragment> implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null and relies on that to reject a second call.
     */
    protected T target;

    /**
     * view2 through view11 each keep one clickable view, in the order they are bound, so unbind
     * can clear its listener. view8 to view11 are the only references to views that have no
     * fragment field.
     */
    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    private View view7;

    private View view8;

    private View view9;

    private View view10;

    private View view11;

    public TravalGoFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each findRequired call throws with the quoted field or method name in its message when
        // the id is absent from the source, so the layout must hold every id used here.
        target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
        // Click targets that also have a field are looked up once. castView checks the ImageView
        // type for ivLocation, while the uncast view goes into view2 and gets the listener.
        view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'OnClick'");
        target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        view2 = view;
        // The listener calls the fragment's one OnClick, which must tell the source apart by its
        // argument. The debouncing base class ignores another click until its reset has run on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The field ivChange is bound to the iv_right id. Because the two names differ, search by
        // id when changing the layout.
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivChange' and method 'OnClick'");
        target.ivChange = finder.castView(view, R.id.iv_right, "field 'ivChange'", ImageView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.homeLocation = finder.findRequiredViewAsType(source, R.id.home_location, "field 'homeLocation'", ImageView.class);
        view = finder.findRequiredView(source, R.id.iv_call_phone, "field 'iv_call_phone' and method 'OnClick'");
        target.iv_call_phone = finder.castView(view, R.id.iv_call_phone, "field 'iv_call_phone'", ImageView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The radio groups and buttons get no listener here; only their references are stored on
        // the fragment.
        target.radioGroup = finder.findRequiredViewAsType(source, R.id.rg_pro, "field 'radioGroup'", RadioGroup.class);
        target.rg_state = finder.findRequiredViewAsType(source, R.id.rg_state, "field 'rg_state'", RadioGroup.class);
        target.rbJie = finder.findRequiredViewAsType(source, R.id.rb_jie, "field 'rbJie'", RadioButton.class);
        target.rbGo = finder.findRequiredViewAsType(source, R.id.rb_go, "field 'rbGo'", RadioButton.class);
        target.rbLine = finder.findRequiredViewAsType(source, R.id.rb_line, "field 'rbLine'", RadioButton.class);
        target.rbBao = finder.findRequiredViewAsType(source, R.id.rb_bao, "field 'rbBao'", RadioButton.class);
        target.rbRun = finder.findRequiredViewAsType(source, R.id.rb_run, "field 'rbRun'", RadioButton.class);
        target.rbUp = finder.findRequiredViewAsType(source, R.id.rb_up, "field 'rbUp'", RadioButton.class);
        target.llButtom = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'llButtom'", LinearLayout.class);
        target.rl_dingzhicar = finder.findRequiredViewAsType(source, R.id.rl_dingzhicar, "field 'rl_dingzhicar'", RelativeLayout.class);
        // et_start is cast to TextView, so any TextView subclass in the layout passes the check.
        view = finder.findRequiredView(source, R.id.et_start, "field 'et_start' and method 'OnClick'");
        target.et_start = finder.castView(view, R.id.et_start, "field 'et_start'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.tv_gowhere, "field 'tv_gowhere' and method 'OnClick'");
        target.tv_gowhere = finder.castView(view, R.id.tv_gowhere, "field 'tv_gowhere'", TextView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_baotime = finder.findRequiredViewAsType(source, R.id.tv_baotime, "field 'tv_baotime'", TextView.class);
        target.tv_baoday = finder.findRequiredViewAsType(source, R.id.tv_baoday, "field 'tv_baoday'", TextView.class);
        target.tv_baoplace = finder.findRequiredViewAsType(source, R.id.tv_baoplace, "field 'tv_baoplace'", TextView.class);
        target.tv_readdress = finder.findRequiredViewAsType(source, R.id.tv_readdress, "field 'tv_readdress'", TextView.class);
        view = finder.findRequiredView(source, R.id.open_location, "field 'open_location' and method 'OnClick'");
        // open_location is a RelativeLayout used as a click target, so a tap anywhere on that
        // layout reaches OnClick.
        target.open_location = finder.castView(view, R.id.open_location, "field 'open_location'", RelativeLayout.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_mark = finder.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
        // ll_tourism must be a RelativeLayout in the layout; otherwise the cast here fails.
        target.ll_tourism = finder.findRequiredViewAsType(source, R.id.ll_tourism, "field 'll_tourism'", RelativeLayout.class);
        target.verticalTextview = finder.findRequiredViewAsType(source, R.id.travalgo_vertical_text, "field 'verticalTextview'", VerticalTextview.class);
        target.llVerticalTextview = finder.findRequiredViewAsType(source, R.id.travalgo_ll_message, "field 'llVerticalTextview'", LinearLayout.class);
        // The last four click targets are bound for OnClick only, so no cast is made and only
        // their view field holds them.
        view = finder.findRequiredView(source, R.id.linear_choose_up_city, "method 'OnClick'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_down, "method 'OnClick'");
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_cartime, "method 'OnClick'");
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_warning, "method 'OnClick'");
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind finds target already null and throws rather than touching the cleared
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling all 27 fields lets the views be released with the layout. Fragment code that
        // runs after unbind must expect null here.
        target.mMapView = null;
        target.ivLocation = null;
        target.ivChange = null;
        target.homeLocation = null;
        target.iv_call_phone = null;
        target.radioGroup = null;
        target.rg_state = null;
        target.rbJie = null;
        target.rbGo = null;
        target.rbLine = null;
        target.rbBao = null;
        target.rbRun = null;
        target.rbUp = null;
        target.llButtom = null;
        target.rl_dingzhicar = null;
        target.et_start = null;
        target.rl = null;
        target.tv_gowhere = null;
        target.tv_baotime = null;
        target.tv_baoday = null;
        target.tv_baoplace = null;
        target.tv_readdress = null;
        target.open_location = null;
        target.tv_mark = null;
        target.ll_tourism = null;
        target.verticalTextview = null;
        target.llVerticalTextview = null;

        // Each listener is removed before its view is dropped, because the anonymous listener
        // holds the final target and would otherwise keep the fragment reachable from the view.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;

        // Cleared last, so the guard above trips on any later call.
        this.target = null;
    }
}
