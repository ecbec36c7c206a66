/*
 * Runs the trip-safety settings screen: a list of emergency contacts, a master switch and a time
 * window for automatic sharing. On each onResume the fragment asks TripSafePresenter for the
 * contacts. onGetJJContractListSuccess removes duplicate phone numbers, and initstate then sets
 * the time window and the switch state from the result. Tapping a contact flips its auto_share
 * flag between "0" (chosen) and "1" and sends that contact's tel to the server. Turning the switch
 * off resets every contact to "1", and picking a new time resends all contacts with their flags.
 * setBackGroundColor greys out and disables the controls while the switch is off.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerViewForTrip;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.widgets.viewforscrollview.CustomListView;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.JJContractListBean;
import com.torvira.youe.presenter.TripSafePresenter;
import com.torvira.youe.presenter.contract.TripShareContract;
import com.torvira.youe.ui.activity.EmerPersonalActivity;
import com.torvira.youe.util.ExampleUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;

public class TripSafetyFragment extends BaseMvpFragment implements TripShareContract.View, AdapterView.OnItemClickListener {
    /**
     * Package-private view fields, filled by ButterKnife.bind in onCreateView.
     */
    CustomListView mCustomListView;
    FrameLayout mFrameJjPersonal;
    FrameLayout mFrameSetTime;
    TextView zidongfenxiangTime;
    TextView tvManagerPer, tvSetTime;
    ImageView mImageOpen;
    /**
     * Master switch state; after a load it is true only if some contact has auto_share "0", and a
     * tap on the switch flips it.
     */
    private boolean isOpen = false;
    /**
     * Built on the first tap of the time row and reused for every later tap.
     */
    private OptionsPickerViewForTrip<String> mOptionsPickView = null;
    /**
     * Null until registrPresenter runs; every server call in this fragment goes through it.
     */
    private TripSafePresenter mPresenter = null;
    private CommonAdapter<JJContractListBean> commonAdapter;
    private ArrayList<JJContractListBean> list = new ArrayList<>();
    /**
     * Filled by mPresenter.setTimeData; the picker takes start times from leftTime and end times
     * from rightTime, and the choice in the middle column is not used.
     */
    private ArrayList<String> leftTime = new ArrayList<>();
    private ArrayList<String> rightTime = new ArrayList<>();
    private ArrayList<String> middleTime = new ArrayList<>();
    /**
     * The default window 22:00-06:00 matches the text set in initViewsAndEvents. The picker
     * changes these fields, and initstate sets them from the loaded contacts.
     */
    private String safe_time_start = "22:00";
    private String safe_time_end = "06:00";
    /**
     * setBackGroundColor sets this to "0" when the switch is on and to "1" when it is off.
     */
    private String auto_share = "1";
    private ArrayList<ImageView> ivList = new ArrayList<>();
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_trip_share;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BasePresenter registrPresenter() {
        // Passes this fragment as the presenter's view, so results come back through the
        // TripShareContract callbacks below.
        mPresenter = new TripSafePresenter(this.mContext, this);
        return mPresenter;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        try {
            initTitleLeftIVAndMidTv(R.string.trip_share_title);
            zidongfenxiangTime.setText("22:00-06:00");
            mCustomListView.setOnItemClickListener(this);
            commonAdapter = new CommonAdapter<JJContractListBean>(getActivity(), R.layout.item_choose_contact_personal, list) {
                @Override
                protected void convert(ViewHolder viewHolder, JJContractListBean jjContractListBean, int i) {
                    // A contact with an empty name gets a placeholder text instead of a blank row.
                    if (!TextUtils.isEmpty(jjContractListBean.getName())) {
                        viewHolder.setText(R.id.name, jjContractListBean.getName());

                    } else {
                        viewHolder.setText(R.id.name, "没存名字");

                    }
                    // The check mark is selected for any flag other than "1", so a contact with
                    // "0" shows as chosen.
                    viewHolder.getView(R.id.iv_choose).setSelected(!jjContractListBean.getAuto_share().equals("1"));

                }
            };
            mCustomListView.setAdapter(commonAdapter);
            //时间选择器数据
            mPresenter.setTimeData(leftTime, rightTime, middleTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addJJContactFailed(String message) {

    }

    @Override
    public void addJJContactSuccess() {

    }

    @Override
    public void onDeleteSucceess(int position) {

    }

    @Override
    public void onDeleteFailed() {

    }

    @Override
    public void onChangeTimeFailed(String message) {

    }

    private void getJJContactList() {
        mPresenter.getJJContractList(App.getInstance().mUserInfoBean.getEmployee_id());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the contacts on every resume, so the list is fresh each time the screen returns,
        // for example after the contact manager closes.
        getJJContactList();
    }

    public void onClick(View v) {

        if (ExampleUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.manager_lianxiren:
                readyGo(EmerPersonalActivity.class);
                break;
            case R.id.iv_open:
                // Turning the switch off also clears every contact's selection through close();
                // turning it on only re-enables the controls and sends nothing.
                isOpen = !isOpen;
                mImageOpen.setSelected(isOpen);
                setBackGroundColor();
                if (!isOpen) {//点击状态
                    close();

                }
                setBackGroundColor();

                break;

            case R.id.frame_set_time:
                if (mOptionsPickView == null) {
                    mOptionsPickView = new OptionsPickerViewForTrip(mContext);
                    mOptionsPickView.setPicker(leftTime, middleTime, rightTime, true);
                    mOptionsPickView.setTitle("设置生效时间");
                    mOptionsPickView.setCyclic(false);
                    // Initial selected indices into leftTime, middleTime and rightTime, in that
                    // order.
                    mOptionsPickView.setSelectOptions(22, 2, 6);
                    mOptionsPickView.setOnoptionsSelectListener(new OptionsPickerViewForTrip.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // option2 is ignored: only the start and end values are kept, and
                            // submit then resends every contact with the new window.
                            safe_time_start = leftTime.get(options1);
                            safe_time_end = rightTime.get(options3);
                            zidongfenxiangTime.setText(safe_time_start + "-" + safe_time_end);
                            submit();

                        }
                    });
                }
                mOptionsPickView.show();
                break;

        }
    }

    /**
     * Marks each contact "1" locally and sends one request with all phone numbers joined by commas
     * and flag "1". Example: tels 111 and 222 build "111,222,", and the trailing comma is cut to
     * give "111,222". An empty list sends an empty string.
     */
    private void close() {
        Calendar ca = Calendar.getInstance();
        StringBuffer sb = new StringBuffer();
        String result = "";
        if (list != null) {
            for (JJContractListBean ll : list) {
                sb.append(ll.getTel());
                sb.append(",");
                ll.setAuto_share("1");
            }
            if (!TextUtils.isEmpty(sb)) {
                result = sb.toString().substring(0, sb.toString().length() - 1);
            }
        }
        commonAdapter.notifyDataSetChanged();
        mPresenter.setJJTime(App.getInstance().mUserInfoBean.getEmployee_id(), result, safe_time_start, safe_time_end, "1");
    }

    /**
     * Splits the contacts by flag and sends each group with the current window. Example: contact A
     * with "0" and contact B with "1" give one call with "B" and "1" and one call with "A" and
     * "0".
     */
    private void submit() {
        //(点击状态)
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        String s = "";
        String s2 = "";

        if (list != null) {
            for (JJContractListBean ll : list) {
                if (ll.getAuto_share().equals("0")) {
                    sb.append(ll.getTel());
                    sb.append(",");
                } else {
                    sb2.append(ll.getTel());
                    sb2.append(",");
                }
            }

            if (!TextUtils.isEmpty(sb)) {
                s = sb.toString().substring(0, sb.toString().length() - 1);
            }
            if (!TextUtils.isEmpty(sb2)) {
                s2 = sb2.toString().substring(0, sb2.toString().length() - 1);
                mPresenter.setJJTime(App.getInstance().mUserInfoBean.getEmployee_id(), s2, safe_time_start, safe_time_end, "1");
            }

            // When no contact has "0", the "0" request is skipped and the user is asked to choose
            // at least one contact.
            if (s.equals("")) {
                tip("至少选择一位联系人");
            } else {
                mPresenter.setJJTime(App.getInstance().mUserInfoBean.getEmployee_id(), s, safe_time_start, safe_time_end, "0");
            }

        }
    }

    /**
     * Applies the switch state to the screen: on gives white backgrounds, black labels and enabled
     * rows and list; off gives grey backgrounds and labels with the rows and list disabled.
     */
    private void setBackGroundColor() {
        if (isOpen) {//点击状态
            auto_share = "0";

            mFrameJjPersonal.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white));
            mFrameSetTime.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white));
            mCustomListView.setBackgroundColor(0xFFFFFFFF);
            tvManagerPer.setTextColor(0xFF000000);
            tvSetTime.setTextColor(0xFF000000);
            mFrameJjPersonal.setEnabled(true);
            mFrameSetTime.setEnabled(true);
            mCustomListView.setEnabled(true);
        } else if (!isOpen) {
            auto_share = "1";
            mFrameJjPersonal.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.gray_background_for_frame));
            mFrameSetTime.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.gray_background_for_frame));
            mCustomListView.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.gray_background_for_frame));
            tvManagerPer.setTextColor(mContext.getResources().getColor(R.color.gray));
            tvSetTime.setTextColor(mContext.getResources().getColor(R.color.gray));
            mFrameJjPersonal.setEnabled(false);
            mFrameSetTime.setEnabled(false);
            mCustomListView.setEnabled(false);
        }
    }

    @Override
    public void onGetJJContractListSuccess(Object t) {
        if (list != null) {
            list.clear();
        }
        if (t != null) {
            // A null result leaves the list empty, and initstate then turns the switch off.
            list.addAll((ArrayList<JJContractListBean>) t);
        }
        // 去掉电话号码重复的联系人
        for (int i = 0; i < list.size(); i++) {
            // Removes any later contact whose tel equals an earlier one, so the first one is kept;
            // j-- rechecks the index that an item shifted into after a removal. Example: tels
            // A,B,A,C,A become A,B,C.
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).getTel().equals(list.get(j).getTel())) {
                    list.remove(j);
                    j--;
                }
            }
        }
        commonAdapter.notifyDataSetChanged();
        initstate();
    }

    private void initstate() {
        // The window comes from the first contact after duplicates are removed; with no contacts
        // the switch goes off and the window last shown stays on screen.
        if (list != null && list.size() > 0) {//点击状态
            safe_time_start = list.get(0).getSafeTimeStart();
            safe_time_end = list.get(0).getSafeTimeEnd();
            zidongfenxiangTime.setText(safe_time_start + "-" + safe_time_end);
            for (JJContractListBean ll : list) {
                // isOpen ends true as soon as any contact has "0", and false if none does.
                if (ll.getAuto_share().equals("0")) {//一旦有开启选项，那么开关默认为开启状态
                    isOpen = true;
                    break;
                }
                isOpen = false;
            }
        } else {
            isOpen = false;
        }
        // Runs for both branches, so the switch image and the control states match the loaded
        // data.
        mImageOpen.setSelected(isOpen);
        setBackGroundColor();
    }

    @Override
    public void onGetJJContractListFailed(String message) {

    }

    @Override
    public void onChangeTimeSuccess() {
        tip("设置成功");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Flips only this contact and sends only its tel with the new flag; other contacts are
            // not resent. Exceptions, such as a position outside the list, are caught and printed.
            JJContractListBean lv = list.get(position);
            if (lv.getAuto_share().equals("0")) {
                list.get(position).setAuto_share("1");
                mPresenter.setJJTime(App.getInstance().mUserInfoBean.getEmployee_id(), lv.getTel(), safe_time_start, safe_time_end, "1");
            } else {
                list.get(position).setAuto_share("0");
                mPresenter.setJJTime(App.getInstance().mUserInfoBean.getEmployee_id(), lv.getTel(), safe_time_start, safe_time_end, "0");
            }
            commonAdapter.notifyDataSetChanged();
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields to the view the base class inflated; unbinder must be set here
        // because onDestroyView relies on it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after the base class has torn down the view.
        unbinder.unbind();
    }
}
