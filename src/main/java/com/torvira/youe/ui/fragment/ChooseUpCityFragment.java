/*
 * Shows a searchable city list, indexed by letter, that is filled by the presenter, with a header
 * row for the current location city. initViewsAndEvents reads the arguments and a
 * shared-preferences flag, wires the adapter, side bar and search box, and then requests data. The
 * presenter's success or failure callback then fills mList or shows the error panel. Typing
 * filters mList into the list the adapter shows; a tap either posts the city over EventBus and
 * closes the activity (when isMain) or opens ChooseAddressActivity. The static instance and
 * mSideBar are set during setup and cleared in onDestroy.
 */
package com.torvira.youe.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.presenter.CityInfoMixedPresenter;
import com.torvira.youe.presenter.contract.CityInfoMixedContract;
import com.torvira.youe.ui.activity.ChooseAddressActivity;
import com.torvira.youe.ui.adapter.CityMixedAdapter;
import com.torvira.youe.ui.widgets.SideBar;
import com.torvira.youe.ui.widgets.popupwindow.CityPopuWindow;
import com.torvira.youe.util.PinYinUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseUpCityFragment extends BaseMvpFragment implements AdapterView.OnItemClickListener, CityInfoMixedContract.View, TextWatcher, SideBar.OnTouchingLetterChangedListener {

    /**
     * Static handle to the most recently set-up fragment; it is assigned in initViewsAndEvents and
     * set back to null in onDestroy and finish.
     */
    public static                                  ChooseUpCityFragment instance;
    ImageView leftIv;
    EditText editQuery;
    ListView listView;
    AutoLinearLayout llNoData;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    TextView tvDialog;
    private String[] provinces={"北京", "安徽", "江苏", "广东", "湖南", "江西",
            "福建", "贵州", "厦门", "重庆", "上海", "天津", "山东", "山西", "云南", "西藏","浙江","湖北","广西",
            "哈尔滨","黑龙江","吉林","河南","河北","宁夏","潮州"};
    private String[] cities={"北京", "安徽","江苏","广东", "湖南", "江西", "福建","贵州","厦门","重庆","上海","天津","山东", "山西", "云南", "西藏","浙江","湖北","广西",
            "哈尔滨","黑龙江","吉林","河南","河北","宁夏"};
    /**
     * Holds the full list received from the presenter; filterData always filters from this list
     * rather than from what is currently shown.
     */
    private List<CityCommonBean> mList = new ArrayList<>();

    public static final String CHOOSE_UP_PAGE_TYPE_KEY = "CHOOSE_PAGE_TYPE_KEY";
    private int chooseType;
    private CityInfoMixedPresenter mCityInfoPresenter;
    private CityMixedAdapter cityMixedAdapter;
    private boolean isMain;
    private CityPopuWindow cityPopuWindow;
    public static SideBar mSideBar;
    /**
     * Compares only the first character of each sort code, so cities under the same letter keep
     * their incoming order (Collections.sort is stable); an empty sort code would make charAt(0)
     * throw.
     */
    Comparator comparator = new Comparator<CityCommonBean>() {
        @Override
        public int compare(CityCommonBean bean1, CityCommonBean bean2) {
            return Character.compare(bean1.getSort_code().charAt(0), bean2.getSort_code().charAt(0));
        }
    };
    private CityCommonBean beanFromSpellCarFragment;
    private boolean                                isFrom;
    private Bundle                                 bundleFrom;

    /**
     * 创建选择城市Fragment类
     */
    public static ChooseUpCityFragment newInstance(int pageType, Bundle bundle) {
        // Only the page type, the "beanFor" serializable and isMain are copied from the caller's
        // bundle; isMain defaults to false, and the bundle itself must be non-null.
        ChooseUpCityFragment chooseCommonCityFragment = new ChooseUpCityFragment();
        Bundle bundleStart = new Bundle();
        bundleStart.putInt(CHOOSE_UP_PAGE_TYPE_KEY, pageType);
        bundleStart.putSerializable("beanFor", bundle.getSerializable("beanFor"));
        bundleStart.putBoolean("isMain", bundle.getBoolean("isMain", false));
        chooseCommonCityFragment.setArguments(bundleStart);
        return chooseCommonCityFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_choose_up_city;
    }

    @Override
    protected BasePresenter registrPresenter() {
        mCityInfoPresenter = new CityInfoMixedPresenter(mContext, this);
        return mCityInfoPresenter;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        bundleFrom = getArguments();
        mSideBar = (SideBar) mRootView.findViewById(R.id.sideBar);
        instance = this;
        // The flag lives in the "beanFor" preferences file, separate from the fragment arguments,
        // so it decides the redirect below no matter how the fragment was created.
        isFrom = getActivity().getSharedPreferences("beanFor", Context.MODE_PRIVATE).getBoolean("isFrom", false);

        // When the flag is set, the argument bean is forwarded to ChooseAddressActivity with type
        // 3 and the preferences are cleared so the redirect does not fire again. The host activity
        // is then finished, and because isFrom stays true, getListData sends no request.
        if (isFrom) {
            beanFromSpellCarFragment = (CityCommonBean) bundleFrom.getSerializable("beanFor");
            ChooseAddressActivity.startChooseCityActivity(getActivity(), 1, 3, beanFromSpellCarFragment);
            getActivity().getSharedPreferences("beanFor", Context.MODE_PRIVATE).edit().clear().commit();
            ((Activity) mContext).finish();
        }
        getActivity().getSharedPreferences("SpellCarConfirmUse", Context.MODE_PRIVATE).edit().putBoolean("FomSpellCarConfirmUse", true);
        // Any exception during setup is printed, and the remaining wiring after it is skipped.
        try {
            isMain = getArguments().getBoolean("isMain");
            chooseType = getArguments().getInt(CHOOSE_UP_PAGE_TYPE_KEY);
            cityMixedAdapter = new CityMixedAdapter(getActivity());
            cityPopuWindow = new CityPopuWindow(getActivity(), chooseType);
            // onGetCityInfoMixedSuccess only refills mList and calls notifyDataSetChanged; it
            // never calls setData again.
            cityMixedAdapter.setData(mList);
            cityMixedAdapter.setIsZimo(false);
            listView.setAdapter(cityMixedAdapter);
            mSideBar.setTextView(tvDialog);
            mSideBar.setOnTouchingLetterChangedListener(this);
            listView.setOnItemClickListener(this);
            editQuery.addTextChangedListener(this);
            // The header occupies list position 0, which is why onItemClick subtracts one and
            // onTouchingLetterChanged adds the header count.
            View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_now_city_header, null, false);
            TextView nowCity = (TextView) mView.findViewById(R.id.now_city);
            // App.city is read once here; clicking the header only acts when isMain is set and the
            // city is non-empty, posting event 1021 and closing the activity.
            final String city = App.city;
            if (!TextUtils.isEmpty(city)) {
                nowCity.setText(city);
            }
            nowCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMain && !TextUtils.isEmpty(city)) {
                        EventBus.getDefault().post(new EventCenter(1021, city));
                        getActivity().finish();
                    }
                }
            });
            listView.addHeaderView(mView);
            getListData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getListData() {
        // Without a network the list is hidden and the panel shows the no-network state, with a
        // reload button whose click runs this method again through goBack.
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            listView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }
        if (!isFrom) {
            mCityInfoPresenter.getCityListInfoMixed();
        }

    }

    /**
     * Code 1 is an empty result with no reload button, 2 is no network and 3 is a failed request,
     * both with reload; any other value leaves the panel unchanged.
     */
    private void setErrorData(int i) {
        switch (i) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无数据");
                btnReload.setVisibility(View.GONE);
                break;
            case 2:
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    //根据英文添加输入框筛选
    private void filterData(String filter) {
        // An empty filter reuses mList itself, so the sort below also reorders mList; a non-empty
        // filter builds a new list.
        List<CityCommonBean> filterList = new ArrayList<>();
        if (TextUtils.isEmpty(filter)) {
            filterList = mList;
        } else {
            for (CityCommonBean cityAreaEntity : mList) {
                // A city matches if its short name contains the raw text, or its pinyin or the
                // initials from getStringCharacter contain the lower-cased text.
                if (cityAreaEntity.getShort_name().contains(filter) ||
                        PinYinUtil.getPingYin(cityAreaEntity.getShort_name()).startsWith(filter.toLowerCase()) ||
                        PinYinUtil.getPingYin(cityAreaEntity.getShort_name()).contains(filter.toLowerCase()) ||
                        getStringCharacter(cityAreaEntity.getShort_name(), filter)) {
                    filterList.add(cityAreaEntity);
                }
            }
        }
        //排序(实现A-Z)
        Collections.sort(filterList, comparator);
        // The adapter now shows the filtered list, and onItemClick reads from the adapter's data,
        // so a tap maps to the filtered entry.
        cityMixedAdapter.setData(filterList);
        cityMixedAdapter.notifyDataSetChanged();
    }

    private void clear(AdapterView<?> parent) {
        // Loops up to the adapter's item count, deselecting the tv_city view inside each list
        // child.
        int size = parent.getAdapter().getCount();
        for (int i = 0; i < size; i++) {
            View view = listView.getChildAt(i);
            View textView = view.findViewById(R.id.tv_city);
            textView.setSelected(false);
        }
    }

    /**
     * Bound to the back and reload views by the view binding; back goes through message 100 so the
     * keyboard is hidden before the activity finishes.
     */
    public void goBack(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                mHandler.sendEmptyMessage(100);
                break;
            case R.id.btn_reload:
                getListData();
                break;
        }
    }

    /**
     * 关闭popupwindow
     */
    public boolean dissMiss() {
        // Returns true only when a showing popup was actually closed, so the result tells whether
        // anything was dismissed.
        boolean b;
        if (cityPopuWindow != null && cityPopuWindow.isShowing()) {
            cityPopuWindow.dismiss();
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Message 100 hides the keyboard and finishes the activity; message 101 only hides the
     * keyboard.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    hintKbTwo();
                    getActivity().finish();
                    break;
                case 101:
                    hintKbTwo();
                    break;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) return;
        // Positions count the header, so list position 3 maps to data index 2.
        CityCommonBean areaEntity = (CityCommonBean) cityMixedAdapter.data.get(position - 1);
        // In main mode the chosen city is posted as event 1019 and the activity closes; otherwise
        // ChooseAddressActivity opens with type 1 and chooseType, and this screen stays open.
        if (isMain) {
            EventBus.getDefault().post(new EventCenter(1019, areaEntity));
            mHandler.sendEmptyMessage(100);
        } else {
            ChooseAddressActivity.startChooseCityActivity(getActivity(), 1, chooseType, areaEntity);
            mHandler.sendEmptyMessage(101);
        }
    }

    @Override
    public void onGetCityInfoMixedSuccess(Object obj) {
        List<CityCommonBean> list = (List<CityCommonBean>) obj;
        // Clearing before adding means a reload replaces the old entries instead of appending to
        // them.
        mList.clear();
        mList.addAll(list);
        if (mList.size()==0){
            listView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            setErrorData(1);
        }else {
            listView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
        // Sorting runs for both the empty and non-empty branches before the adapter is notified.
        Collections.sort(mList,comparator);
        cityMixedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCityInfoMixedFailed(String msg) {
        listView.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change filters again from the full mList.
        filterData(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A showing popup is dismissed before it is released, and the static fields are cleared so
        // they do not outlive this fragment.
        if (cityPopuWindow.isShowing()) {
            cityPopuWindow.dismiss();
        }
        instance = null;
        mSideBar = null;
        cityPopuWindow.onDestory();
        cityPopuWindow = null;
    }

    /**
     * 隐藏软键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and the focused view has a
        // window token.
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // The adapter returns -1 when no city sits under that letter, and then the list does not
        // move; the header count is added because adapter positions exclude the header.
        int position = cityMixedAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            listView.setSelection(position + listView.getHeaderViewsCount());
        }
    }

    /**
     * 获取每个汉字的第一个字母
     */
    private boolean getStringCharacter(String str, String filter) {
        // Builds one character per name character from its pinyin's first letter, then checks
        // whether that string contains the lower-cased filter. For example, a name whose
        // characters' pinyin start with b, j and s gives "bjs", which matches "js". An empty name
        // always returns false.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            String temp = PinYinUtil.getPingYin(String.valueOf(str.charAt(i)));
            buffer.append(temp.charAt(0));
        }
        return buffer.toString().contains(filter.toLowerCase());
    }
    public void finish() {
        // The static handle is cleared after the fragment is finished.
        finishFragment();
        this.instance = null;
    }
}
