/*
 * Wires MainActivity's layout to its fields and click handling in Butter Knife's generated-binding
 * pattern. The constructor looks up each view by resource id through the Finder and assigns it to
 * a field on the target. For clickable views it also installs a DebouncingOnClickListener that
 * forwards to the target's single onClick(View). Views that carry a listener are kept in this
 * class's own fields so that unbind() can detach them later. The binding must be built once the
 * views exist in source, and unbind() succeeds once: it nulls the target's view fields, clears the
 * listeners, then drops the target, so a second call throws.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T is bounded by MainActivity so the constructor can assign the activity's view fields and call
 * its onClick directly; those members therefore have to be reachable from this package, so none of
 * them can be private.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {

    /**
     * Set by the constructor and reset to null as the very last step of unbind(); that null
     * doubles as the marker that the bindings have already been released.
     */
    protected T target;
    /**
     * References kept only for views that received a click listener, one per view, so unbind() can
     * call setOnClickListener(null) on each; views bound purely as fields, such as rvTab, have no
     * entry here.
     */
    private View mTxtTitleView;
    private View tvRemindLocationView;
    private View mTxtNowView;
    private View mTxtAppointmentTimeView;
    private View mLlChooseTimeView;
    private View mLayoutPickUpFightNumView;
    private View txtTransferType1View;
    private View txtTransferType2View;
    private View mImgHailCarView;

    /**
     * Unlike the fields above, these and the ones declared through llCartimeView are click-only:
     * the target has no field for them, so this binding holds the only reference needed to detach
     * their listeners.
     */
    private View leftIvView;
    private View rightIvView;
    private View navXinchengView;
    private View navQianbaoView;
    private View navYaoqingView;

    private View navKefuView;
    private View navSettingView;
    private View headLinearView;

    private View mainIvCallView;
    private View mainIvWarningView;
    private View mainIvLocationView;

    private View linearMainChooseUpCityView;
    private View linearMainDownView;
    private View linearChooseUpCityView;
    private View linearDownView;

    private View llCartimeView;
    /**
     * These two do have target fields (et_start and tv_gowhere) as well as listeners, like the
     * group at the top of the list.
     */
    private View etStartView;
    private View tvGowhereView;

    /**
     * Runs every lookup eagerly, in the order written; source is whatever finder searches, so it
     * must already contain the inflated layout. target is final because each anonymous listener
     * below captures it. If any lookup fails, the constructor throws and no binding object exists,
     * so unbind() is only reachable after every field below has been set.
     */
    public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType combines lookup and cast: a missing id or a view of another class
        // throws IllegalStateException whose message includes the quoted description, e.g. "field
        // 'mDrawerLayout'". Fields assigned before a failing line stay set on the target; nothing
        // is rolled back.
        target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.rvTab = finder.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
        target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.nav_head_icon, "field 'ivHeadImg'", ImageView.class);
        target.tvTelephone = finder.findRequiredViewAsType(source, R.id.nav_head_name, "field 'tvTelephone'", TextView.class);
        target.tvRightNum = finder.findRequiredViewAsType(source, R.id.right_txt_num, "field 'tvRightNum'", TextView.class);

        // Views that are both fields and click targets are looked up with findRequiredView and
        // cast separately. The same View instance then fills the field, is stored in mTxtTitleView
        // for unbind(), and receives the listener. The description names both the field and the
        // method, so a failure message points at either use.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTxtTitle' and method 'onClick'");
        target.mTxtTitle = finder.castView(view, R.id.tv_title, "field 'mTxtTitle'", TextView.class);
        mTxtTitleView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable, posted to the main thread, has run, so a fast double tap on the title yields
        // one onClick call. Every listener in this constructor forwards to the same
        // target.onClick(v), which has to tell the sources apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mRvRemind = finder.findRequiredViewAsType(source, R.id.rv_remind, "field 'mRvRemind'", RecyclerView.class);

        View view2;
        view2 = finder.findRequiredView(source, R.id.tvRemindLocation, "field 'tvRemindLocation' and method 'onClick'");
        target.tvRemindLocation = finder.castView(view2, R.id.tvRemindLocation, "field 'tvRemindLocation'", TextView.class);
        tvRemindLocationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The map view is only assigned here; this binding makes no map calls, and unbind() only
        // nulls the field.
        target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
        target.mIvLocation = finder.findRequiredViewAsType(source, R.id.home_location, "field 'mIvLocation'", ImageView.class);
        target.allTuoDong = finder.findRequiredViewAsType(source, R.id.tuodong, "field 'allTuoDong'", AutoLinearLayout.class);

        target.mLlMessage = finder.findRequiredViewAsType(source, R.id.main_ll_message, "field 'mLlMessage'", LinearLayout.class);
        target.mTxtVerticalTxt = finder.findRequiredViewAsType(source, R.id.main_vertical_text, "field 'mTxtVerticalTxt'", VerticalTextview.class);

        target.mLlMainBottomView = finder.findRequiredViewAsType(source, R.id.linear_bottom_main, "field 'mLlMainBottomView'", AutoLinearLayout.class);
        target.rlBottomMain = finder.findRequiredViewAsType(source, R.id.rl_bottom_main, "field 'rlBottomMain'", RelativeLayout.class);
        target.mLlReservation = finder.findRequiredViewAsType(source, R.id.main_ll_reservation, "field 'mLlReservation'", LinearLayout.class);

        View view4;
        view4 = finder.findRequiredView(source, R.id.txt_now, "field 'mTxtNow' and method 'onClick'");
        target.mTxtNow = finder.castView(view4, R.id.txt_now, "field 'mTxtNow'", TextView.class);
        mTxtNowView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view5;
        view5 = finder.findRequiredView(source, R.id.txt_appointment_time, "field 'mTxtAppointmentTime' and method 'onClick'");
        target.mTxtAppointmentTime = finder.castView(view5, R.id.txt_appointment_time, "field 'mTxtAppointmentTime'", TextView.class);
        mTxtAppointmentTimeView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view6;
        view6 = finder.findRequiredView(source, R.id.linear_choose_time, "field 'mLlChooseTime' and method 'onClick'");
        target.mLlChooseTime = finder.castView(view6, R.id.linear_choose_time, "field 'mLlChooseTime'", AutoLinearLayout.class);
        mLlChooseTimeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTxtTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTxtTime'", TextView.class);
        target.mTxtUpAddress = finder.findRequiredViewAsType(source, R.id.tv_up_address, "field 'mTxtUpAddress'", TextView.class);
        target.mTxtDownAddress = finder.findRequiredViewAsType(source, R.id.tv_down_address, "field 'mTxtDownAddress'", TextView.class);
        // The radio group and its two buttons get no listener from this class, so their check
        // changes do not pass through target.onClick.
        target.transferRg = finder.findRequiredViewAsType(source, R.id.transfer_rg, "field 'transferRg'", RadioGroup.class);
        target.rbPickUp = finder.findRequiredViewAsType(source, R.id.rb_pick_up, "field 'rbPickUp'", RadioButton.class);
        target.rbSendingMachine = finder.findRequiredViewAsType(source, R.id.rb_sending_machine, "field 'rbSendingMachine'", RadioButton.class);

        View view7;
        view7 = finder.findRequiredView(source, R.id.ll_pick_up_fight_num, "field 'mLayoutPickUpFightNum' and method 'onClick'");
        target.mLayoutPickUpFightNum = finder.castView(view7, R.id.ll_pick_up_fight_num, "field 'mLayoutPickUpFightNum'", LinearLayout.class);
        mLayoutPickUpFightNumView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The fight-number info views are display fields only; just their container,
        // ll_pick_up_fight_num above, receives a click listener.
        target.mTxtFightNumInfo = finder.findRequiredViewAsType(source, R.id.txt_fight_num_info, "field 'mTxtFightNumInfo'", TextView.class);
        target.mTxtFightNumInfo1 = finder.findRequiredViewAsType(source, R.id.txt_fight_num_info1, "field 'mTxtFightNumInfo1'", TextView.class);
        target.llTransferType = finder.findRequiredViewAsType(source, R.id.ll_transfer_type, "field 'llTransferType'", LinearLayout.class);

        View view8;
        view8 = finder.findRequiredView(source, R.id.txt_transfer_type1, "field 'txtTransferType1' and method 'onClick'");
        target.txtTransferType1 = finder.castView(view8, R.id.txt_transfer_type1, "field 'txtTransferType1'", TextView.class);
        txtTransferType1View = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view9;
        view9 = finder.findRequiredView(source, R.id.txt_transfer_type2, "field 'txtTransferType2' and method 'onClick'");
        target.txtTransferType2 = finder.castView(view9, R.id.txt_transfer_type2, "field 'txtTransferType2'", TextView.class);
        txtTransferType2View = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view10;
        view10 = finder.findRequiredView(source, R.id.img_hail_car, "field 'mImgHailCar' and method 'onClick'");
        target.mImgHailCar = finder.castView(view10, R.id.img_hail_car, "field 'mImgHailCar'", ImageView.class);
        mImgHailCarView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mRlTravalView = finder.findRequiredViewAsType(source, R.id.ll_tourism, "field 'mRlTravalView'", RelativeLayout.class);
        // The same holds for radioGroup, and for rg_state with its five buttons below: they are
        // fields only, with no listener set here.
        target.radioGroup = finder.findRequiredViewAsType(source, R.id.rg_pro, "field 'radioGroup'", RadioGroup.class);


        target.rg_state = finder.findRequiredViewAsType(source, R.id.rg_state, "field 'rg_state'", RadioGroup.class);

        target.rb_go = finder.findRequiredViewAsType(source, R.id.rb_go, "field 'rb_go'", RadioButton.class);
        target.rb_line = finder.findRequiredViewAsType(source, R.id.rb_line, "field 'rb_line'", RadioButton.class);
        target.rb_bao = finder.findRequiredViewAsType(source, R.id.rb_bao, "field 'rb_bao'", RadioButton.class);
        target.rb_run = finder.findRequiredViewAsType(source, R.id.rb_run, "field 'rb_run'", RadioButton.class);
        target.rb_up = finder.findRequiredViewAsType(source, R.id.rb_up, "field 'rb_up'", RadioButton.class);

        target.linear_bottom = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);

        target.rl_dingzhicar = finder.findRequiredViewAsType(source, R.id.rl_dingzhicar, "field 'rl_dingzhicar'", RelativeLayout.class);


        // Field-and-click pattern again; the cast means the view at et_start must be a TextView or
        // a subclass of it, or castView throws.
        View view5555;
        view5555 = finder.findRequiredView(source, R.id.et_start, "field 'et_start' and method 'onClick'");
        target.et_start = finder.castView(view5555, R.id.et_start, "field 'et_start'", TextView.class);
        etStartView = view5555;
        view5555.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view5556;
        view5556 = finder.findRequiredView(source, R.id.tv_gowhere, "field 'tv_gowhere' and method 'onClick'");
        target.tv_gowhere = finder.castView(view5556, R.id.tv_gowhere, "field 'tv_gowhere'", TextView.class);
        tvGowhereView = view5556;
        view5556.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // The three tv_bao* views are plain fields with no listener.
        target.tv_baotime = finder.findRequiredViewAsType(source, R.id.tv_baotime, "field 'tv_baotime'", TextView.class);
        target.tv_baoday = finder.findRequiredViewAsType(source, R.id.tv_baoday, "field 'tv_baoday'", TextView.class);
        target.tv_baoplace = finder.findRequiredViewAsType(source, R.id.tv_baoplace, "field 'tv_baoplace'", TextView.class);


        // From here to the end of the constructor, views are click-only. findRequiredView gets the
        // description "method 'onClick'", and the result goes only into this binding's field,
        // never onto the target.
        View view2000;
        view2000 = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
        leftIvView = view2000;
        view2000.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2001;
        view2001 = finder.findRequiredView(source, R.id.right_iv, "method 'onClick'");
        rightIvView = view2001;
        view2001.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The navigation entries below share target.onClick like every other listener here. Each
        // click binding needs a matching field in this class and a clearing line in unbind(), or
        // its listener would outlive the binding.
        View view2002;
        view2002 = finder.findRequiredView(source, R.id.nav_xincheng, "method 'onClick'");
        navXinchengView = view2002;
        view2002.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2003;
        view2003 = finder.findRequiredView(source, R.id.nav_qianbao, "method 'onClick'");
        navQianbaoView = view2003;
        view2003.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2005;
        view2005 = finder.findRequiredView(source, R.id.nav_yaoqing, "method 'onClick'");
        navYaoqingView = view2005;
        view2005.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2006;
        view2006 = finder.findRequiredView(source, R.id.nav_kefu, "method 'onClick'");
        navKefuView = view2006;
        view2006.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2007;
        view2007 = finder.findRequiredView(source, R.id.nav_setting, "method 'onClick'");
        navSettingView = view2007;
        view2007.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2100;
        view2100 = finder.findRequiredView(source, R.id.head_linear, "method 'onClick'");
        headLinearView = view2100;
        view2100.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2200;
        view2200 = finder.findRequiredView(source, R.id.main_iv_call, "method 'onClick'");
        mainIvCallView = view2200;
        view2200.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        View view2201;
        view2201 = finder.findRequiredView(source, R.id.main_iv_warning, "method 'onClick'");
        mainIvWarningView = view2201;
        view2201.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        View view2202;
        view2202 = finder.findRequiredView(source, R.id.main_iv_location, "method 'onClick'");
        mainIvLocationView = view2202;
        view2202.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // linear_main_choose_up_city and linear_choose_up_city are distinct ids with separate
        // listeners, as are linear_main_down and linear_down, even though all four reach the same
        // onClick.
        View view2203;
        view2203 = finder.findRequiredView(source, R.id.linear_main_choose_up_city, "method 'onClick'");
        linearMainChooseUpCityView = view2203;
        view2203.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        View view2204;
        view2204 = finder.findRequiredView(source, R.id.linear_main_down, "method 'onClick'");
        linearMainDownView = view2204;
        view2204.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        View view2205;
        view2205 = finder.findRequiredView(source, R.id.linear_choose_up_city, "method 'onClick'");
        linearChooseUpCityView = view2205;
        view2205.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2206;
        view2206 = finder.findRequiredView(source, R.id.linear_down, "method 'onClick'");
        linearDownView = view2206;
        view2206.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Last lookup; unbind() clears llCartimeView too, so every listener installed in this
        // constructor has a matching clear.
        View view3110;
        view3110 = finder.findRequiredView(source, R.id.ll_cartime, "method 'onClick'");
        llCartimeView = view3110;
        view3110.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Releases what the constructor set, in three stages: first the target's view fields, then
     * each stored view's listener, then the target reference itself.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws IllegalStateException here rather than failing on the first null
        // dereference below; this relies on this.target being cleared only as the last step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the activity's references to its views; any code on the target that reads these
        // fields afterwards gets null.
        target.mDrawerLayout = null;
        target.rvTab = null;
        target.ivHeadImg = null;
        target.tvTelephone = null;
        target.tvRightNum = null;

        target.mTxtTitle = null;
        target.mRvRemind = null;
        target.tvRemindLocation = null;
        target.mapView = null;
        target.mIvLocation = null;

        target.allTuoDong = null;

        target.mLlMessage = null;
        target.mTxtVerticalTxt = null;

        target.mLlMainBottomView = null;
        target.rlBottomMain = null;
        target.mLlReservation = null;
        target.mTxtNow = null;
        target.mTxtAppointmentTime = null;
        target.mLlChooseTime = null;
        target.mTxtTime = null;
        target.mTxtUpAddress = null;
        target.mTxtDownAddress = null;
        target.transferRg = null;
        target.rbPickUp = null;
        target.rbSendingMachine = null;
        target.mLayoutPickUpFightNum = null;
        target.mTxtFightNumInfo = null;
        target.mTxtFightNumInfo1 = null;
        target.llTransferType = null;
        target.txtTransferType1 = null;
        target.txtTransferType2 = null;
        target.mImgHailCar = null;
        target.mRlTravalView = null;
        target.radioGroup = null;

        target.rg_state = null;
        target.rb_go = null;
        target.rb_line = null;
        target.rb_bao = null;
        target.rb_run = null;
        target.rb_up = null;

        target.linear_bottom = null;

        target.rl_dingzhicar = null;
        target.et_start = null;
        target.tv_gowhere = null;

        target.tv_baotime = null;
        target.tv_baoday = null;
        target.tv_baoplace = null;


        // Each anonymous listener captures target, so clearing it stops later clicks from reaching
        // onClick and removes the view's path back to the activity. None of these fields can be
        // null here, because unbind() only runs on a fully constructed binding.
        mTxtTitleView.setOnClickListener(null);
        mTxtTitleView = null;
        tvRemindLocationView.setOnClickListener(null);
        tvRemindLocationView = null;
        mTxtNowView.setOnClickListener(null);
        mTxtNowView = null;
        mTxtAppointmentTimeView.setOnClickListener(null);
        mTxtAppointmentTimeView = null;
        mLlChooseTimeView.setOnClickListener(null);
        mLlChooseTimeView = null;
        mLayoutPickUpFightNumView.setOnClickListener(null);
        mLayoutPickUpFightNumView = null;
        txtTransferType1View.setOnClickListener(null);
        txtTransferType1View = null;
        txtTransferType2View.setOnClickListener(null);
        txtTransferType2View = null;
        mImgHailCarView.setOnClickListener(null);
        mImgHailCarView = null;


        etStartView.setOnClickListener(null);
        etStartView = null;
        tvGowhereView.setOnClickListener(null);
        tvGowhereView = null;


        leftIvView.setOnClickListener(null);
        leftIvView = null;

        rightIvView.setOnClickListener(null);
        rightIvView = null;

        navXinchengView.setOnClickListener(null);
        navXinchengView = null;

        navQianbaoView.setOnClickListener(null);
        navQianbaoView = null;

        navYaoqingView.setOnClickListener(null);
        navYaoqingView = null;

        navKefuView.setOnClickListener(null);
        navKefuView = null;
        navSettingView.setOnClickListener(null);
        navSettingView = null;

        headLinearView.setOnClickListener(null);
        headLinearView = null;


        mainIvCallView.setOnClickListener(null);
        mainIvCallView = null;

        mainIvWarningView.setOnClickListener(null);
        mainIvWarningView = null;

        mainIvLocationView.setOnClickListener(null);
        mainIvLocationView = null;

        linearMainChooseUpCityView.setOnClickListener(null);
        linearMainChooseUpCityView = null;

        linearMainDownView.setOnClickListener(null);
        linearMainDownView = null;

        linearChooseUpCityView.setOnClickListener(null);
        linearChooseUpCityView = null;

        linearDownView.setOnClickListener(null);
        linearDownView = null;

        llCartimeView.setOnClickListener(null);
        llCartimeView = null;

        // Cleared last so that the guard at the top sees a released binding on any further call.
        this.target = null;
    }
}
