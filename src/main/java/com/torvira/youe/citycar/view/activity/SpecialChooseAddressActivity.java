/*
 * Lets the user pick a pick-up or drop-off address and hands the choice back through EventBus
 * before closing. Text typed into the search box drives a paged place search through
 * PoiSearchTask, and its pages arrive in onSpecialInputSuccess, which rebuilds or extends mList
 * behind the XRecyclerView. Saved addresses are fetched over Retrofit into commonAddressBeanList,
 * listed in a popup, and scanned for the home and company shortcut entries. Whichever source the
 * user picks fills mBean, and casekey turns the launch key into an event code and posts mBean with
 * it. The key must be read from the launch extras before any selection is made, because casekey
 * switches on it.
 */
package com.torvira.youe.citycar.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.poisearch.SubPoiItem;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialChooseAddressBean;
import com.torvira.youe.citycar.view.adapter.SpecialChooseAddressAdapter;
import com.torvira.youe.map.lib.PoiSearchTask;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.CommonAddressBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.SearchChooseAddressActivity;
import com.torvira.youe.ui.widgets.popupwindow.ScPopuWindow;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.ExampleUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscription;

public class SpecialChooseAddressActivity extends BaseMvpActivity implements OnItemClickListeners, TextWatcher, PoiSearchTask.OnInputTipCompleteLisener {
    /**
     * Built in initPoi with this activity as its listener. Every search here asks for 15 results
     * per page, and that page size is what onSpecialInputSuccess compares against.
     */
    PoiSearchTask poiSearchTask;
    @BindView(R.id.et_search_address)
    EditText etSearchAddress;
    @BindView(R.id.tv_cancel)
    ImageView tvCancel;
    @BindView(R.id.choose_up_address_no_find)
    AutoLinearLayout chooseUpAddressNoFind;
    @BindView(R.id.btn_reload)
    TextView btnReload;
    XRecyclerView mRecyclerView;
    @BindView(R.id.special_tv_address)
    TextView specialTvAddress;
    private boolean isUp = true;
    private String cityCode = null;
    private SpecialChooseAddressAdapter mAdapter;
    /**
     * Backing list of the result adapter, shared with it through setDatas. A first page replaces
     * its contents and later pages are appended.
     */
    private List<SpecialChooseAddressBean> mList = new ArrayList();
    /**
     * Address that casekey posts. A result tap replaces it with the list element, a saved-address
     * row tap overwrites its fields in place, and the home/company shortcuts replace it with a
     * freshly built bean.
     */
    private SpecialChooseAddressBean mBean;
    /**
     * The four key values below are mapped by casekey to event codes 2000 to 2003, in declaration
     * order.
     */
    public static final String SPECIAL_UP = "SPECIAL_UP";
    public static final String SPECIAL_DOWN = "SPECIAL_DOWN";
    public static final String SPECIAL_CONFIRM_UP = "SPECIAL_CONFIRM_UP";
    public static final String SPECIAL_CONFIRM_DOWN = "SPECIAL_CONFIRM_DOWN";
    private String city = null;
    /**
     * Chooses which shortcut entry getCommonHomeAddress reads: home when true, company when false.
     */
    private boolean isHome = false;
    TextView txtHomeAddress;
    TextView txtCompanyAddress;
    RelativeLayout rlHomeNotify;
    RelativeLayout rlCompanyNotify;
    private CommonAdapter<CommonAddressBean> mCommonAddressApdater;
    /**
     * Page of the current search. It is reset to 1 by every new query or refresh and incremented
     * by load-more. onSpecialInputSuccess replaces the list only when it is 1.
     */
    private int pageNum = 1;
    /**
     * Query words and city of the current search. afterTextChanged sets both, and refresh and
     * load-more reuse them so that later pages match the first.
     */
    private String keyWord = "";
    private String editCity = "";
    /**
     * Cleared when a page of fewer than 15 results arrives, and set again whenever a search
     * restarts at page 1.
     */
    private boolean canLoadMore = true;
    private List<CommonAddressBean> commonAddressBeanList = new ArrayList<>();
    /**
     * First saved entries labelled as home and company. While one stays null, its shortcut opens
     * the add screen instead of sending an address.
     */
    private CommonAddressBean commonAddressBeanHome, commonAddressBeanGongsi;
    RecyclerView rv;
    public static final String CITY_KEY = "CITY_KEY";
    private String key;
    private Subscription mSubscription;
    ScPopuWindow scPopuWindow;
    TextView tvzanshishoucang;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.txt_error)
    TextView txtError;
    /**
     * Field rather than local, so a key matching none of the four constants posts the previous
     * value, which starts at 0.
     */
    int eventCode = 0;

    /**
     * Sets up the search list and the saved-address request first. The popup then provides the
     * RecyclerView and the empty-hint view that setCommonAddressAdapter and the list callback rely
     * on.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        mBean = new SpecialChooseAddressBean();
        getCommonListInfo();
        initRecyclerView();
        initEvent();
        initPoi();
        specialTvAddress.setText(city);

        // rv must be taken from the popup before setCommonAddressAdapter runs, because that method
        // attaches the adapter to it.
        scPopuWindow = new ScPopuWindow(SpecialChooseAddressActivity.this);
        rv = scPopuWindow.getview();
        tvzanshishoucang = scPopuWindow.getTvZanweishoucang();
        setCommonAddressAdapter();
        // Undoes the closeLight done when the popup is shown, so the screen brightens again
        // however the popup is closed.
        scPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                openLight();
            }
        });
        // The key chooses the search hint and the title. Any key other than SPECIAL_UP, including
        // both confirm keys, gets the drop-off wording, and a missing key keeps the layout
        // defaults.
        if (key != null) {
            if (key.equals(SPECIAL_UP)) {
                etSearchAddress.setHint("您从哪里出发");
                initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.choose_up_address_hint), -1, "", "");

            } else {
                etSearchAddress.setHint("您从哪里下车");
                initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.choose_down_address_hint), -1, "", "");
            }
        }

    }

    /**
     * Each row shows an entry's nickname and address. Its delete button removes the entry by ID
     * and row index. A tap copies nickname, address and coordinates into the existing mBean and
     * sends it at once.
     */
    private void setCommonAddressAdapter() {
        mCommonAddressApdater = new CommonAdapter<CommonAddressBean>(this, R.layout.item_choose_common_address, commonAddressBeanList) {
            @Override
            protected void convert(ViewHolder holder, final CommonAddressBean commonAddressBean, final int i) {
                TextView mHomeAddress = holder.getView(R.id.thumb_home_address);
                TextView mHomeNameDetail = holder.getView(R.id.thumb_home_name_detail);
                Button mDeleteCommonAddress = holder.getView(R.id.delete_common_address);
                AutoLinearLayout mLl = holder.getConvertView().findViewById(R.id.thumb_ll);
                mHomeAddress.setText(commonAddressBean.getAddr_nickname());
                mHomeNameDetail.setText(commonAddressBean.getAddress());
                mDeleteCommonAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCommonAddress(commonAddressBean.getID(), i);
                    }
                });
                mLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBean.setAddressDetails(commonAddressBean.getAddress());
                        mBean.setAddress(commonAddressBean.getAddr_nickname());
                        mBean.setLon(commonAddressBean.getLon());
                        mBean.setLat(commonAddressBean.getLat());
                        casekey();
                    }
                });
            }
        };
        // popupWindow 提示
        LinearLayoutManager layoutManager = new LinearLayoutManager(SpecialChooseAddressActivity.this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mCommonAddressApdater);
    }

    /**
     * With a known city, the first page is searched using the city name as both keyword and city.
     * Without a city, no search starts until the user types.
     */
    private void initPoi() {
        poiSearchTask = new PoiSearchTask(getApplicationContext(), this);
        if (city != null) {
            canLoadMore = true;
            pageNum = 1;
            keyWord = city;
            editCity = city;
            poiSearchTask.search(city, city, 15, pageNum, true);
        }
    }


    /**
     * Closes the popup if it is still showing and drops the references to it and its list before
     * unsubscribing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scPopuWindow != null) {
            if (scPopuWindow.isShowing()) {
                scPopuWindow.dismiss();
            }
        }

        if (scPopuWindow != null) {
            scPopuWindow = null;
        }
        rv = null;
        mAdapter = null;
        unSubscribe();
    }

    /**
     * Shows the loading view and asks the server to delete the entry, passing the ID as a string.
     * Only on success is the row at position removed and the list redrawn. On error, loading is
     * hidden and the list stays as it was.
     */
    private void deleteCommonAddress(int ID, final int position) {
        Logger.d("常用地址ID=" + ID);
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().deleteCommonAddress(String.valueOf(ID)), new RxSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(Object o) {
                hideL();
                tip(R.string.delete_success);
                commonAddressBeanList.remove(position);
                mCommonAddressApdater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                hideL();
            }
        }));
    }

    private void initEvent() {
        etSearchAddress.addTextChangedListener(this);
    }

    /**
     * Pull-to-refresh restarts the current search at page 1. Load-more first ends any refresh
     * animation and advances pageNum, then searches the next page only while canLoadMore holds;
     * otherwise it only shows a toast.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setRefreshProgressStyle(2);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                canLoadMore = true;
                poiSearchTask.search(keyWord, editCity, 15, pageNum, true);

            }

            @Override
            public void onLoadMore() {

                mRecyclerView.refreshComplete();
                pageNum++;
                if (canLoadMore) {
                    poiSearchTask.search(keyWord, editCity, 15, pageNum, true);
                } else {
                    ToastUtils.toast(mContext, "没有更多数据了");
                }
            }
        });
        mAdapter = new SpecialChooseAddressAdapter(mContext, this);
        mAdapter.setDatas(mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * cityCode is only forwarded to the add-address screen, city seeds the first search and the
     * default search city, and key picks the title and the posted event code.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        cityCode = extras.getString("cityCode");
        city = extras.getString("city");
        key = extras.getString(CITY_KEY);
    }

    /**
     * Event 1010 reloads the saved addresses, so the popup list and the home/company shortcuts are
     * rebuilt from the server.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 1010) {
            getCommonListInfo();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_up_address;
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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Returning true asks the base activity to register for EventBus, which is how onEventComming
     * receives event 1010.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Taps that isExampleUtil.isFastClick reports as too quick are ignored. The two notify rows
     * pass the stored entry's ID, and they are made visible only after that entry has been found.
     */
    @OnClick({R.id.left_iv, R.id.tv_cancel, R.id.btn_reload, R.id.linear_add, R.id.linear_home, R.id.linear_com, R.id.rl_home_notify, R.id.rl_company_notify})
    public void OnClick(View view) {
        if (ExampleUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.left_iv:
                hintKbTwo();
                finish();
                break;
            case R.id.tv_cancel:
                etSearchAddress.setText("");
                tvCancel.setVisibility(View.GONE);
                break;
            case R.id.btn_reload:
                break;
            case R.id.linear_add:
                getCommonListInfo();
                closeLight();
                scPopuWindow.show(mRecyclerView);
                break;
            case R.id.linear_com:
                isHome = false;
                getCommonHomeAddress();
                break;
            case R.id.linear_home:
                isHome = true;
                getCommonHomeAddress();
                break;
            case R.id.rl_company_notify:
                goToSearchChooseAddressActivity(2, commonAddressBeanGongsi.getID());
                break;
            case R.id.rl_home_notify:
                goToSearchChooseAddressActivity(1, commonAddressBeanHome.getID());
                break;
        }
    }

    /**
     * Builds a new bean from the home or company entry and sends it. If the entry is missing, it
     * opens the add screen with type 1 for home or 2 for company, and ID 0.
     */
    private void getCommonHomeAddress() {
        SpecialChooseAddressBean specialChooseAddressBean = new SpecialChooseAddressBean();
        if (isHome) {
            if (commonAddressBeanHome == null) {
                goToSearchChooseAddressActivity(1, 0);
                return;
            }
            // The label is the part after "_" and the city the part after that. A nickname without "_"
            // leaves the address unset and sends only the area code, details and coordinates.
            if (!TextUtils.isEmpty(commonAddressBeanHome.getAddr_nickname())) {
                if (commonAddressBeanHome.getAddr_nickname().contains("_")) {
                    String addr = commonAddressBeanHome.getAddr_nickname().split("_", -1)[1];
                    specialChooseAddressBean.setAddress(addr);
                    if (commonAddressBeanHome.getAddr_nickname().split("_").length > 2)
                        specialChooseAddressBean.setCityName(commonAddressBeanHome.getAddr_nickname().split("_")[2]);
                }
            }
            specialChooseAddressBean.setAdCode(commonAddressBeanHome.getRegion_code());
            specialChooseAddressBean.setAddressDetails(commonAddressBeanHome.getAddress());
            specialChooseAddressBean.setLat(commonAddressBeanHome.getLat());
            specialChooseAddressBean.setLon(commonAddressBeanHome.getLon());
        } else {
            if (commonAddressBeanGongsi == null) {
                goToSearchChooseAddressActivity(2, 0);
                return;
            }
            if (!TextUtils.isEmpty(commonAddressBeanGongsi.getAddr_nickname())) {
                if (commonAddressBeanGongsi.getAddr_nickname().contains("_")) {
                    String addr = commonAddressBeanGongsi.getAddr_nickname().split("_", -1)[1];
                    specialChooseAddressBean.setAddress(addr);
                    if (commonAddressBeanGongsi.getAddr_nickname().split("_").length > 2)
                        specialChooseAddressBean.setCityName(commonAddressBeanGongsi.getAddr_nickname().split("_")[2]);
                }
            }
            specialChooseAddressBean.setAdCode(commonAddressBeanGongsi.getRegion_code());
            specialChooseAddressBean.setAddressDetails(commonAddressBeanGongsi.getAddress());
            specialChooseAddressBean.setLat(commonAddressBeanGongsi.getLat());
            specialChooseAddressBean.setLon(commonAddressBeanGongsi.getLon());
        }
        // Replacing mBean, rather than filling it in, keeps a shortcut choice from mixing with
        // fields left over from an earlier selection.
        mBean = specialChooseAddressBean;
        casekey();
    }

    /**
     * type tells the add screen whether home (1) or company (2) is meant. ID 0 is passed when no
     * such entry exists yet, and the city code is passed on unchanged.
     */
    private void goToSearchChooseAddressActivity(int type, int ID) {
        Bundle bu = new Bundle();
        bu.putInt("address_state", type);
        bu.putInt("addressId", ID);
        bu.putString("cityCode", cityCode);
        readyGo(SearchChooseAddressActivity.class, bu);
    }

    /**
     * Asks for the saved list with the user's employee ID, or with an empty ID when no user is
     * loaded. On success it replaces the popup list, shows the empty hint only for an empty reply,
     * and fills the shortcuts from the first matching entries.
     */
    private void getCommonListInfo() {
        String userId = "";
        if (App.mUserInfoBean != null) {
            userId = App.mUserInfoBean.getEmployee_id();
        }
        addSubscribe(mSubscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCommonAddressList(userId), new RxSubscriber<List<CommonAddressBean>>(mContext) {
            @Override
            protected void _onNext(List<CommonAddressBean> commonAddressBeen) {
                TLog.d("ChooseAddress", "获得常用地址列表成功:" + commonAddressBeen.toString());
                commonAddressBeanList.clear();
                commonAddressBeanList.addAll(commonAddressBeen);
                mCommonAddressApdater.notifyDataSetChanged();
                tvzanshishoucang.setVisibility(commonAddressBeen.isEmpty() ? View.VISIBLE : View.GONE);
                boolean homeFalg = false;
                boolean companyFalg = false;
                // Entries whose nickname has no "_" are skipped. The first entry whose label
                // before "_" matches home, and the first that matches company, are kept and their
                // label text shown, and the loop stops once both are found. For example, a
                // nickname "label_Main Street" shows "Main Street".
                for (CommonAddressBean commonAddressBean : commonAddressBeen) {
                    if (!commonAddressBean.getAddr_nickname().contains("_")) {
                        continue;
                    }
                    if (!homeFalg && commonAddressBean.getAddr_nickname().split("_")[0].equals("家")) {
                        commonAddressBeanHome = commonAddressBean;
                        txtHomeAddress.setText(commonAddressBean.getAddr_nickname().split("_", -1)[1]);
                        rlHomeNotify.setVisibility(View.VISIBLE);
                        homeFalg = true;
                    }
                    if (!companyFalg && commonAddressBean.getAddr_nickname().split("_")[0].equals("公司")) {
                        commonAddressBeanGongsi = commonAddressBean;
                        txtCompanyAddress.setText(commonAddressBean.getAddr_nickname().split("_", -1)[1]);
                        rlCompanyNotify.setVisibility(View.VISIBLE);
                        companyFalg = true;
                    }
                    if (homeFalg && companyFalg)
                        break;
                }
            }

            @Override
            protected void _onError(String message) {
                Logger.d("获得常用地址列表失败=" + message);
            }
        }));
    }

    /**
     * position indexes mList directly, so it must refer to the same list the adapter currently
     * shows.
     */
    @Override
    public void onItemClick(com.base.ViewHolder holder, Object o, int position) {
        if (ExampleUtil.isFastClick())
            return;
        mBean = mList.get(position);
        casekey();
    }


    /**
     * Maps the key to a type, then the type to an event code. For example, SPECIAL_CONFIRM_UP
     * gives type 2, which gives event 2002. It posts mBean under that code, hides the keyboard and
     * closes the screen.
     */
    private void casekey() {
        int type = -1;
        switch (key) {
            case SPECIAL_UP:
                type = 0;
                break;
            case SPECIAL_DOWN:
                type = 1;
                break;
            case SPECIAL_CONFIRM_UP:
                type = 2;
                break;
            case SPECIAL_CONFIRM_DOWN:
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                eventCode = 2000;
                break;
            case 1:
                eventCode = 2001;
                break;
            case 2:
                eventCode = 2002;
                break;
            case 3:
                eventCode = 2003;
                break;
        }
        EventCenter ec = new EventCenter(eventCode, mBean);
        EventBus.getDefault().post(ec);
        hintKbTwo();
        finish();
    }


    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists. Otherwise it does nothing, so it can be called from any path.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Override
    public void onInputSuccess(ArrayList<ChooseAddressBean> addBeanList) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * "City keyword" input searches the keyword in the typed city. For example, "Springfield Park"
     * gives editCity "Springfield" and keyWord "Park", and a third word is ignored. A trailing
     * space such as "Springfield " splits into one token, so the whole text becomes the keyword in
     * the default city. Text starting with a space is also searched whole in the default city.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            tvCancel.setVisibility(View.VISIBLE);
            if (s.toString().contains(" ") && !s.toString().startsWith(" ")) {
                if (s.toString().split("\\s+").length > 1) {
                    String str = s.toString();
                    String s1[] = str.split("\\s+");
                    editCity = s1[0];
                    keyWord = s1[1];
                } else {
                    editCity = city;
                    keyWord = s.toString();
                }
            } else {
                editCity = city;
                keyWord = s.toString();
            }

        } else {
            tvCancel.setVisibility(View.GONE);
            // Clearing the box searches the default city by name again, as initPoi does.
            editCity = keyWord = city;
        }
        // A null editCity means no city extra and no city typed, so no search runs.
        if (editCity != null) {
            pageNum = 1;
            canLoadMore = true;
            poiSearchTask.search(keyWord, editCity, 15, pageNum, true);
        }
    }


    @Override
    public void onSpecialInputSuccess(ArrayList<SpecialChooseAddressBean> addBeanList) {
        // A page shorter than the page size of 15 is taken as the last one, so later load-more
        // calls only toast. An empty later page changes neither the list nor the empty view.
        if (addBeanList.size() < 15) {
            canLoadMore = false;
        }
        if (addBeanList.size() > 0 || pageNum == 1) {
            // Only page 1 is normalised. Each latitude and longitude must contain a ".", since the
            // digits after it are read at index 1.
            if (pageNum == 1) {
                mList.clear();
                for (SpecialChooseAddressBean specialBean : addBeanList) {
                    TLog.d("onSpecialInputSuccess", specialBean.toString());
                    String StringLat = specialBean.getLat();
                    String StringLng = specialBean.getLon();
                    String s1[] = StringLat.split("\\.");
                    String s2[] = StringLng.split("\\.");
                    String latID = s1[1];
                    String lngID = s2[1];
                    // pad the decimal part to five digits
                    if (s1[1].length() < 5) {
                        for (int i = 0; i < 5 - s1[1].length(); i++) {
                            latID += "0";
                        }
                    }
                    if (s2[1].length() < 5) {
                        for (int i = 0; i < 5 - s2[1].length(); i++) {
                            lngID += "0";
                        }
                    }
                    StringLat = s1[0]+"."+ latID;
                    StringLng = s2[0]+"."+ lngID;
                    specialBean.setLat(StringLat);
                    specialBean.setLon(StringLng);

                    // A result with sub-places is replaced by them, one row each, and the parent
                    // itself is not listed. Each row takes its own point when it has one,
                    // otherwise the parent's padded coordinate formatted with
                    // AmapUtils.locationDf. Area code, district and city always come from the
                    // parent.
                    List<SubPoiItem> subPoiItemList = specialBean.getSubPois();
                    if (subPoiItemList!=null && subPoiItemList.size()>0){
                        for (SubPoiItem item:subPoiItemList){
                            SpecialChooseAddressBean bean=new SpecialChooseAddressBean();
                            bean.setAddress(item.getTitle());
                            bean.setAddressDetails(item.getSnippet());
                            if (item.getLatLonPoint()!=null){
                                bean.setLat(item.getLatLonPoint().getLatitude()+"");
                            }else {
                                bean.setLat(AmapUtils.locationDf.format(Double.parseDouble(specialBean.getLat())));
                            }
                            if (item.getLatLonPoint()!=null){
                                bean.setLon(item.getLatLonPoint().getLongitude()+"");
                            }else {
                                bean.setLon(AmapUtils.locationDf.format(Double.parseDouble(specialBean.getLon())));
                            }
                            bean.setAdCode(specialBean.getAdCode());
                            bean.setDistrict(specialBean.getDistrict());
                            bean.setCityName(specialBean.getCityName());
                            mList.add(bean);
                        }
                    }else {
                        mList.add(specialBean);
                    }
                }
            } else {
                // Later pages are appended as delivered, without coordinate padding or sub-place
                // expansion.
                mList.addAll(addBeanList);
            }

            mRecyclerView.refreshComplete();
            mAdapter.notifyDataSetChanged();
            // The decision is made on the whole list, so a non-empty earlier page keeps the
            // results visible even when a later page adds nothing.
            if (mList.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                chooseUpAddressNoFind.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                chooseUpAddressNoFind.setVisibility(View.VISIBLE);
                setErrorData(1);
            }
        }
    }

    /**
     * 1 shows the no-data state with reload hidden. 2 (network) and 3 (request failure) show
     * reload. Only 1 is passed in this file.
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
}
