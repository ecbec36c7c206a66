/*
 * Loads and shows the lower-level cities under the upper city held in the HomeAddressBean
 * argument, and reports the one the user taps by starting ChooseAddressActivity. The data goes
 * from the network request into mList, which is sorted by the first letter of each sort code and
 * handed to the adapter. Typing narrows the list by Chinese name, by pinyin or by pinyin initials,
 * and the side letter bar scrolls to a section. When the list is empty, there is no network or the
 * request fails, the list is swapped for a no-data panel whose reload button runs the request
 * again.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.CityInfoPresenter;
import com.torvira.youe.presenter.contract.CityInfoContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.ChooseAddressActivity;
import com.torvira.youe.ui.adapter.CityMixedAdapter;
import com.torvira.youe.ui.widgets.SideBar;
import com.torvira.youe.ui.widgets.popupwindow.ScPopuWindow;
import com.torvira.youe.util.PinYinUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;

/**
 * 选择城市页面
 */

public class ChooseDownCityFragment extends BaseMvpFragment implements TextWatcher,
        AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener, CityInfoContract.View {

    /**
     * Argument key for the page type; it is written by newInstance and read back in
     * initViewsAndEvents, and the page type is passed on unchanged when a city is chosen.
     */
    public static final String CHOOSE_DOWN_PAGE_TYPE_KEY = "CHOOSE_PAGE_TYPE_KEY";
    /**
     * Set in initViewsAndEvents and cleared in finish or onDestroy, so it points at the most
     * recently initialised fragment until then.
     */
    public static ChooseDownCityFragment instance;
    SideBar mSideBar;
    TextView tvDialog;
    ListView listView;
    EditText editQuery;
    AutoLinearLayout llNoData;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    CityCommonBean bean;
    ScPopuWindow scPopuWindow;
    private CityMixedAdapter cityAdapter;
    private int pageType;
    private List<CityCommonBean> mList = new ArrayList<>();
    /**
     * Message 100 is posted by the left_iv click and handled on a later pass of the creating
     * thread's looper, where the keyboard is hidden before the host activity finishes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                hintKbTwo();
                getActivity().finish();
            }
        }
    };
    private Subscription subscription;
    /**
     * Orders cities by the first character of the sort code only. Cities with the same first
     * letter compare as equal and keep their relative order. An empty sort code throws on
     * charAt(0).
     */
    Comparator comparator = new Comparator() {

        @Override
        public int compare(Object o, Object t1) {
            return ((CityCommonBean) o).getSort_code().charAt(0) - ((CityCommonBean) t1).getSort_code().charAt(0);
        }
    };
    private CityInfoPresenter mCityInfoPresenter;
    private HomeAddressBean homeAddressBean;

    /**
     * Builds the fragment with its arguments in a Bundle; initViewsAndEvents reads them back with
     * the same keys, so the keys must stay in step.
     */
    public static ChooseDownCityFragment newInstance(int type, HomeAddressBean bean) {
        ChooseDownCityFragment fragment = new ChooseDownCityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CHOOSE_DOWN_PAGE_TYPE_KEY, type);
        bundle.putSerializable("homeBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Order matters: homeAddressBean must be read before getListData uses it, and initListView
        // must create the adapter before the request callback notifies it. Any exception is only
        // printed, which leaves the steps after it undone.
        try {
            pageType = getArguments().getInt(CHOOSE_DOWN_PAGE_TYPE_KEY);
            homeAddressBean = (HomeAddressBean) getArguments().getSerializable("homeBean");
            instance = this;
            initListView();
            getListData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs homeAddressBean and its upper city to be set, because the request uses that city's ad
     * code. The subscription is kept so that onDestroy can cancel it.
     */
    private void getListData() {
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            listView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }
        subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getDownCityInfo(homeAddressBean.getUpCityBean().getAdCode()),
                new RxSubscriber<List<CityCommonBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CityCommonBean> beanList) {
                        // mList is refilled in place rather than replaced, because the adapter
                        // holds this same list object from initListView.
                        mList.clear();
                        mList.addAll(beanList);
                        Collections.sort(mList, comparator);
                        cityAdapter.notifyDataSetChanged();
                        if (mList.size() > 0) {
                            listView.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            setErrorData(1);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        TLog.e("devlog", "ChooseDownCityFragment message:" + message);
                        listView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        // Error type 3 shows the request-failed panel with the reload button
                        // visible.
                        setErrorData(3);
                    }
                });
    }

    /**
     * Only hides the keyboard when the input method is active and some view has focus with a
     * window token; otherwise it does nothing.
     */
    private void hintKbTwo() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {

            if (getActivity().getCurrentFocus().getWindowToken() != null) {

                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().
                        getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void initListView() {
        cityAdapter = new CityMixedAdapter(getActivity());
        editQuery.addTextChangedListener(this);

        cityAdapter.setData(mList);
        // setIsZimo is given false here. The empty list is attached first, and getListData fills
        // it later.
        cityAdapter.setIsZimo(false);

        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(this);
        mSideBar.setTextView(tvDialog);
        mSideBar.setOnTouchingLetterChangedListener(this);

    }

    @Override
    protected BasePresenter registrPresenter() {
        mCityInfoPresenter = new CityInfoPresenter(mContext, this);
        return mCityInfoPresenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Each edit runs the whole filter again against the full mList, so a shorter query widens
        // the results again.
        filterData(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * A city matches if its short name contains the raw query, if its pinyin starts with or
     * contains the lowercased query, or if its pinyin initials contain it. An empty query uses
     * mList itself, so in that case the sort and setData act on the full list.
     */
    private void filterData(String filterStr) {
        List<CityCommonBean> filterDateList = new ArrayList<CityCommonBean>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mList;
        } else {
            filterDateList.clear();
            for (CityCommonBean sortModel : mList) {
                String name = sortModel.getShort_name();
                // Example: if getPingYin gives lowercase pinyin, a two-character name whose
                // syllables start with b and j has the initials "bj", so typing "BJ" matches it
                // through getStringCharacter after lowercasing.
                if (name.contains(filterStr) || PinYinUtil.getPingYin(name).startsWith(filterStr.toLowerCase())
                        || PinYinUtil.getPingYin(name).contains(filterStr.toLowerCase())
                        || getStringCharacter(sortModel.getShort_name(), filterStr)
                        ) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, comparator);
        cityAdapter.setData(filterDateList);
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Reads from the adapter's current data, which may be the filtered list, so the
            // position refers to the row that is shown rather than to a row in mList.
            CityCommonBean cityBean = (CityCommonBean) cityAdapter.data.get(position);
            ChooseAddressActivity.startChooseCityActivity((Activity) mContext, 2, pageType, cityBean, homeAddressBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The letter is lowercased and only its first char is used; for example "B" becomes 'b'. A
        // result of -1 means there is no section for that letter, and the list does not move.
        int position = cityAdapter.getPositionForSection(s
                .toLowerCase().charAt(0));
        if (position != -1) {
            listView.setSelection(position);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // The ids that the view binding looks up must exist in this layout.
        return R.layout.fragment_choose_up_city;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    public void onGetCityInfoSuccess(Object data) {
        List<CityCommonBean> cityBeanList = (List<CityCommonBean>) data;
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCityInfoFailed(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the request stops its callbacks from touching views after the fragment is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Clears the static reference only while it still points at this fragment, so a newer
        // fragment's reference is kept.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The static instance is cleared after finishFragment.
     */
    public void finish() {
        finishFragment();
        // Unlike onDestroy, this clears the static reference even when it points at another
        // fragment.
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Called by the view binding for both bound clicks. A reload click runs the network check and
     * the request again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                mHandler.sendEmptyMessage(100);
                break;
            case R.id.btn_reload:
                getListData();
                break;
        }

    }

    /**
     * 判断文字的拼音首字母是否包含输入内容
     */
    private boolean getStringCharacter(String character, String matchStr) {
        // Builds the first pinyin letter of each character and checks whether they contain the
        // lowercased query. A null or empty name returns false.
        boolean isInclude = false;
        if (!TextUtils.isEmpty(character)) {

            //获取文本内容的首字母
            StringBuffer matchInitial = new StringBuffer();
            for (int i = 0; i < character.length(); i++) {
                String initialMatch = String.valueOf(character.charAt(i));
                matchInitial.append(PinYinUtil.getPingYin(initialMatch).charAt(0));
            }
            isInclude = matchInitial.toString().contains(matchStr.toLowerCase());

        }
        return isInclude;
    }

    /**
     * Type 1 means empty data and hides reload, type 2 means no network, and type 3 means a failed
     * request; types 2 and 3 show reload. Any other value leaves the panel unchanged.
     */
    private void setErrorData(int type) {
        switch (type) {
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

}
