/*
 * Shows a list of cities passed in through the extras, lets the user narrow it by typing or jump
 * to a letter, and hands the picked city on to the address chooser. getBundleExtras reads the list
 * as "openCity"; initViewsAndEvents builds the adapter only when that list has been set, so the
 * text watcher, item click and side bar listeners exist only then. Each text change restarts a 200
 * ms delay before filterData runs, which matches names by Chinese text, full pinyin or pinyin
 * initials, sorts them by pinyin and refreshes the adapter. A Handler hides the keyboard after a
 * pick (message 100), or hides it and finishes on the back tap (message 101).
 */
package com.torvira.youe.ui.activity.flight;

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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.api.TransferCityBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.ui.activity.ChooseAddressActivity;
import com.torvira.youe.ui.adapter.TransferCityMixedAdapter;
import com.torvira.youe.ui.widgets.SideBar;
import com.torvira.youe.util.PinYinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p>描述：
 * 选择上车城市
 * <p>
 */
public class TransferOpenCityActivity extends BaseMvpActivity implements TextWatcher, SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener {

    @BindView(R.id.sideBar)
    SideBar mSideBar;
    @BindView(R.id.group_dialog)
    TextView tvDialog;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.edit_query)
    EditText editQuery;
    /**
     * Static reference to this screen, set in initViewsAndEvents and cleared when it is finishing
     * or destroyed, so anything that reads it must expect null.
     */
    public static TransferOpenCityActivity instance;
    private ArrayList<TransferCityBean> cityBeans;
    /**
     * Selects the mode passed to the chooser on a pick: 1 when true, 2 otherwise.
     */
    private boolean isAllOpenCity = false;
    private TransferCityMixedAdapter adapter;

    /**
     * Orders cities by the pinyin of their names; for example, names whose pinyin is "beijing" and
     * "shanghai" sort b before s. Pinyin is recomputed on every comparison.
     */
    Comparator comparator = new Comparator<TransferCityBean>() {
        @Override
        public int compare(TransferCityBean o1, TransferCityBean o2) {
            String str1 = PinYinUtil.getPingYin(o1.getName());
            String str2 = PinYinUtil.getPingYin(o2.getName());

            return str1.compareTo(str2);
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_choose_up_city;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        instance=this;
        // cityBeans stays null when the extras lack "openCity"; then no adapter or listeners are
        // set, so the handlers that use adapter are never reached.
        if (cityBeans != null) {
            initListView();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // getParcelableArrayList returns null when the key is absent.
            cityBeans = extras.getParcelableArrayList("openCity");
            isAllOpenCity = extras.getBoolean("isAllOpenCity", false);
        }
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop also happens when another screen, such as the chooser opened on a pick, covers this
        // one, so instance is cleared here only when the activity is really finishing.
        if (isFinishing()){
            instance=null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance=null;
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // The adapter starts out with the full, unfiltered list in the order it was passed in.
        adapter = new TransferCityMixedAdapter(this);
        editQuery.addTextChangedListener(this);
        adapter.setData(cityBeans);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The side bar shows the letter being touched in tvDialog while the user drags.
        mSideBar.setTextView(tvDialog);
        mSideBar.setOnTouchingLetterChangedListener(this);
    }


    private void filterData(String filterStr) {
        List<TransferCityBean> tempBeans = new ArrayList<>();
        // On empty input tempBeans is cityBeans itself, so the sort below reorders the full list
        // in place.
        if (TextUtils.isEmpty(filterStr)) {
            tempBeans = cityBeans;
        } else {
            for (TransferCityBean bean : cityBeans) {
                String name = bean.getName();
                // The raw input is matched against the Chinese name, and its lowercase form
                // against the full pinyin and the initials; for example, "BJ" becomes "bj" and
                // matches a name whose initials are "bj", and "jing" matches the full pinyin
                // "beijing".
                if (name.contains(filterStr) || PinYinUtil.getPingYin(name).startsWith(filterStr.toLowerCase())
                        || PinYinUtil.getPingYin(name).contains(filterStr.toLowerCase())
                        || getStringCharacter(name,filterStr)) {
                    tempBeans.add(bean);
                }
            }
        }
        // Sorting on every pass keeps the results in pinyin order, whatever order the matches were
        // found in.
        Collections.sort(tempBeans, comparator);
        adapter.setData(tempBeans);
        adapter.notifyDataSetChanged();

    }

    /**
     * Takes the first character of each character's pinyin, so a three-character name gives a
     * three-letter string. filterStr is then checked in lowercase. An empty name returns false.
     */
    private boolean getStringCharacter(String name, String filterStr) {
        boolean isContains = false;
        if (!TextUtils.isEmpty(name)) {
            StringBuffer buffer = new StringBuffer();
            for (int i=0;i<name.length();i++){
                String mPinyin=PinYinUtil.getPingYin(String.valueOf(name.charAt(i)));
                // Needs a non-empty pinyin for every character of the name, since the first letter
                // is taken from each one.
                buffer.append(mPinyin.charAt(0));
            }
            // contains means the initials can match anywhere, so "bj" also matches inside a longer
            // initials string.
            if(buffer.toString().contains(filterStr.toLowerCase()))isContains=true;
        }
        return isContains;
    }

    //---------------------- EditText TextWatcher 接口的方法 [Start]------------------------//
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TLog.d("transfer", "beforeTextChanged -- CharSequence = " + s.toString() + ",start = " + start
                + ",after = " + after + ",count = " + count);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TLog.d("transfer", "onTextChanged -- CharSequence = " + s.toString() + ",start = " + start
                + ",before = " + before + ",count = " + count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        TLog.d("transfer", "afterTextChanged = " + s.toString());
        // The text is stored before filter is scheduled, so the delayed run reads the latest
        // query.
        txt = s.toString();
        filter();
    }

    /**
     * Latest search text, read by the runnable when its delay runs out.
     */
    String txt = "";

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            filterData(txt);
        }
    };

    /**
     * Created without a Looper, so it runs on the thread that builds the activity; 100 only hides
     * the keyboard, while 101 also finishes the screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    hintKbTwo();
                    break;
                case 101:
                    hintKbTwo();
                    finish();
                    break;

            }
        }
    };

    private void filter() {
        // Removing any pending run before posting again means typing "b", "e", "i" less than 200
        // ms apart gives a single filterData("bei"), 200 ms after the last key.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 200);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The side bar's letter is lowercased and its first char is used as the section; -1 means
        // no city starts there, and the list does not move.
        int position = adapter.getPositionForSection(s.toLowerCase().charAt(0));
        if (position != -1) {
            listView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityCommonBean cityBean = new CityCommonBean();
        // position indexes the list shown at the moment, which may be filtered, not the full
        // cityBeans.
        TransferCityBean bean = (TransferCityBean) adapter.data.get(position);
        cityBean.setRegion_code(bean.getCityCode());
        cityBean.setRegion_name(bean.getName());
        // Both the converted CityCommonBean and the original bean go to the chooser.
        ChooseAddressActivity.startChooseCityActivity((Activity)mContext,isAllOpenCity? 1: 2, 5,cityBean,bean);
        // After the chooser starts, this screen stays open and only the keyboard is hidden.
        mHandler.sendEmptyMessage(100);
    }

    @OnClick(R.id.left_iv)
    public void onViewClicked() {
        // Going back hides the keyboard, then finishes the screen through message 101.
        mHandler.sendEmptyMessage(101);
    }

    /**
     * 动态隐藏软键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a focused view with a window token; with no focus, or no token, nothing is
        // done.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
