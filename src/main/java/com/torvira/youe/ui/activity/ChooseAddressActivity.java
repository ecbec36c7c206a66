/*
 * Lets the user pick a pickup or drop-off address, either from a list the presenter loads for a
 * region or from map POI search on typed text, and passes the choice back through EventBus events
 * or on to a confirmation screen. Launch extras fix the direction (up or down) and the caller
 * (first page or transfer), and those two values pick the branch in nearly every handler. A
 * drop-off picked from the first page starts a chain of presenter calls that load geo-fences,
 * check the pickup and drop-off points against them with monitorBeta, and then open
 * ConfirmUseCarActivity or ConfirmUpAndDownActivity. The chain shares state through the
 * isFirstFenceMonitor, containsCode and isUpNotOpen flags and homeAddressBean, so its callbacks
 * depend on the order in which the presenter answers.
 */
package com.torvira.youe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.poisearch.SubPoiItem;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.FenceMonitorBean;
import com.torvira.youe.api.TransferCityBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.GeoFenceBean;
import com.torvira.youe.citycar.model.SpecialChooseAddressBean;
import com.torvira.youe.map.lib.OnLocationGetListener;
import com.torvira.youe.map.lib.PoiSearchTask;
import com.torvira.youe.map.lib.PositionEntity;
import com.torvira.youe.map.lib.RegeocodeTask;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.model.bean.CommonAddressBean;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.ChooseAddressPresenter;
import com.torvira.youe.presenter.contract.ChooseUpDownAddressContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.flight.TransferOpenCityActivity;
import com.torvira.youe.ui.adapter.ChooseUpAddressAdapter;
import com.torvira.youe.ui.fragment.ChooseDownCityFragment;
import com.torvira.youe.ui.fragment.ChooseUpCityFragment;
import com.torvira.youe.util.AmapUtils;
import com.torvira.youe.util.ExampleUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 选择地址页面
 */
public class ChooseAddressActivity extends BaseMvpActivity implements OnItemClickListeners, ChooseUpDownAddressContract.View, TextWatcher, PoiSearchTask.OnInputTipCompleteLisener, OnLocationGetListener {

    /**
     * Bundle keys and values read back in getBundleExtras; CHOOSE_ADD_TYPE_* go under CHOOSE_TYPE
     * and CHOOSE_PAGE_TYPE_* under PAGE_TYPE.
     */
    public static final String PAGE_TYPE = "CHOOASE_PAGE_TYPE";//页面类型
    public static final String CHOOSE_TYPE = "CHOOSE_CITY_TYPE";//类型
    public static final int CHOOSE_ADD_TYPE_DOWN = 2;//下车地点
    public static final int CHOOSE_ADD_TYPE_UP = 1;//上车地点
    public static final int CHOOSE_PAGE_TYPE_FIRST = 3;//首页跳转
    public static final int CHOOSE_PAGE_TYPE_TRANSFER = 5;//转城
    /**
     * Set in initViewsAndEvents and cleared in onDestroy, so other screens can reach the live
     * instance and it is null once the activity is destroyed.
     */
    public static ChooseAddressActivity instance;
    ImageView tvCancel;
    TextView mTvChooseAddress;
    EditText mEditText;
    XRecyclerView mXRecyclerView;
    AutoLinearLayout chooseUpAddressNoFind;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    LinearLayout linearLayout;
    AutoLinearLayout linearHome;//家
    AutoLinearLayout linearCom;//公司
    RelativeLayout rlHomeNotify;//未设置家
    RelativeLayout rlCompanyNotify;//未设置公司
    TextView txtHomeAddress, txtCompanyAddress;
    PoiSearchTask poiSearchTask;
    String id;
    /**
     * Records 1 for home or 2 for company whenever SearchChooseAddressActivity is opened to set or
     * edit that common address.
     */
    private int state;
    private ChooseAddressPresenter mChooseAddressPresenter = null;
    private ChooseUpAddressAdapter mChooseUpAddressAdapter;
    private int mChooseAddressType;
    private CityCommonBean bean;
    private int mChooseAddressPageType;
    private Subscription mSubscription;
    private CommonAddressBean commonAddressBeanHome;//家
    private CommonAddressBean commonAddressBeanGongsi;//公司
    /**
     * Rows from the presenter's region address lookup; the adapter shows this list until a POI
     * search replaces its data with newBean.
     */
    private ArrayList<ChooseAddressBean> list = new ArrayList<>();
    /**
     * POI search page, reset to 1 on each new keyword or pull-to-refresh and raised by load-more;
     * onInputSuccess reads it to choose between replacing and appending.
     */
    private int pageNum = 1;//请求的页码
    String keyword = "";//搜索关键字
    private String editCity = "";//编辑框选择的城市名称
    /**
     * Cleared by onInputSuccess when a page returns fewer than 15 results, the page size used in
     * every search call here.
     */
    private boolean canLoadMore = true;//是否有下一页数据
    private boolean isChooseCity = false;//是否点击选择城市（纯选择城市）
    private HomeAddressBean homeAddressBean;
    /**
     * True when fences were fetched by region code (getGeoFenceInfoByCode) and false when fetched
     * by route id; getFenceInfoByCodeSuccess and setFenceMonitor use it to decide which point is
     * being checked.
     */
    private boolean containsCode = true;
    /**
     * True before the first monitorBeta answer of a fence check; monitorBetaSuccess turns it false
     * and starts the second check, so one drop-off pick triggers two point-in-fence checks.
     */
    private boolean isFirstFenceMonitor = true;
    /**
     * Set from the launch bean's search type (1); it forces route-id fence lookup and sends the
     * flow to ConfirmUpAndDownActivity even when both points are inside fences.
     */
    private boolean isUpNotOpen = false;
    private ChooseAddressBean upBean;//上车地址bean
    private ChooseAddressBean downBean;//下车地址bean
    private TransferCityBean transferCityBean;//跨城城市信息bean
    /**
     * Pickup chosen in transfer mode, kept here so onRegecodeGet can fill in its region fields
     * after reverse geocoding.
     */
    private ChooseAddressBean transferUpBean;

    private RegeocodeTask mRegeocodeTask;
    /**
     * City used for the presenter lookup: the first word of a space-separated parent region name,
     * otherwise the bean's city name or region name.
     */
    String cityName = "";
    /**
     * POI search results; page one expands sub-POIs into rows. Pull-to-refresh and load-more run
     * only while this is non-empty, so they act only on an active keyword search.
     */
    ArrayList<ChooseAddressBean> newBean = new ArrayList<>();
    /**
     * Message 100 is sent by the back button in onClick; it hides the soft keyboard before
     * finishing so the keyboard does not stay up over the previous screen.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100://点击返回键
                    hintKbTwo();//隐藏键盘
                    finish();
                    break;
            }
        }
    };
    /**
     * Chooses which common address getCommonHomeAddress uses: true for home, false for company.
     */
    private boolean isHome = false;
    /**
     * Only deleteCommonAddress touches this list, removing the entry at the given position after
     * the server confirms the delete.
     */
    private List<CommonAddressBean> commonAddressBeanList = new ArrayList<>();

    /**
     * Each overload stores the direction, caller page and region bean under the keys
     * getBundleExtras reads; this one sends no home or transfer bean, so paths that read
     * homeAddressBean or transferCityBean get null.
     */
    public static void startChooseCityActivity(Activity context, int type, int pageType, CityCommonBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHOOSE_TYPE, type);
        bundle.putInt(PAGE_TYPE, pageType);
        bundle.putSerializable("CityCommonBean", bean);
        ActivityUtils.startActivityForBundleData(context, ChooseAddressActivity.class, bundle);
    }

    /**
     * Adds the home bean that holds the chosen pickup; the first-page drop-off path writes the
     * drop-off into it and reads its pickup region code, so that path needs this overload.
     */
    public static void startChooseCityActivity(Activity context, int type, int pageType, CityCommonBean bean, HomeAddressBean mHomeAddressBean) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHOOSE_TYPE, type);
        bundle.putInt(PAGE_TYPE, pageType);
        bundle.putSerializable("CityCommonBean", bean);
        bundle.putSerializable("homeBean", mHomeAddressBean);
        ActivityUtils.startActivityForBundleData(context, ChooseAddressActivity.class, bundle);
    }

    /**
     * Adds the transfer city bean, which the transfer branches put back into the 1017 and 1018
     * event bundles unchanged.
     */
    public static void startChooseCityActivity(Activity context, int type, int pageType, CityCommonBean bean, TransferCityBean mTransferCityBean) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHOOSE_TYPE, type);
        bundle.putInt(PAGE_TYPE, pageType);
        bundle.putSerializable("CityCommonBean", bean);
        bundle.putSerializable("transferCityBean", mTransferCityBean);
        ActivityUtils.startActivityForBundleData(context, ChooseAddressActivity.class, bundle);
    }

    /**
     * The presenter is kept in a field because the address lookups and every fence call go through
     * it; its answers come back on this activity's View callbacks.
     */
    @Override
    protected BasePresenter registePresenter() {
        mChooseAddressPresenter = new ChooseAddressPresenter(mContext, this);
        return mChooseAddressPresenter;
    }

    /**
     * Reads the launch extras before the views are set up; a missing int extra reads as 0, which
     * matches no direction or page constant, so every branch on them is skipped.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        mChooseAddressType = extras.getInt(CHOOSE_TYPE);
        mChooseAddressPageType = extras.getInt(PAGE_TYPE);
        bean = (CityCommonBean) extras.getSerializable("CityCommonBean");
        TLog.d("ChooseAddress", "从选择城市界面带过来的数据: ->" + bean.toString());
        // Level "2" marks a pure city choice: the drop-off list then comes from
        // getUpDownCarAddressInfo_n and fence lookup can switch to route ids.
        if (bean != null && bean.getLevel() != null) {
            isChooseCity = bean.getLevel().equals("2");
        }
        // Search type 1 sets isUpNotOpen; a null bean leaves it false.
        isUpNotOpen = bean != null && bean.getSearchType() == 1;

        // Both beans are optional; each is only present when the matching startChooseCityActivity
        // overload was used.
        homeAddressBean = (HomeAddressBean) extras.getSerializable("homeBean");
        transferCityBean = (TransferCityBean) extras.getSerializable("transferCityBean");
    }

    /**
     * Registers the text watcher, loads the common home and company addresses, creates the POI
     * search and reverse-geocode tasks, derives cityName and starts the region lookup, then
     * connects the list. Everything after getCommonListInfo sits in one try block, so a failure,
     * for example a null bean, skips the remaining setup.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Published before any call that could look it up from elsewhere.
        instance = this;
        mEditText.addTextChangedListener(this);

        getCommonListInfo();

        // The application context is passed to the search task, which reports back through
        // onInputSuccess on this activity.
        poiSearchTask = new PoiSearchTask(getApplicationContext(), ChooseAddressActivity.this);

        // Reverse geocoding fills in region code, district and city for recommended rows; results
        // arrive in onRegecodeGet.
        mRegeocodeTask = new RegeocodeTask(this);
        mRegeocodeTask.setOnLocationGetListener(this);

        try {
            // Example: parent region "CityA DistrictB" gives cityName "CityA"; an empty parent,
            // one with no space, or one starting with a space falls back to getCityName, then to
            // region_name if that is null.
            if (TextUtils.isEmpty(bean.getParent_region_name()) || !bean.getParent_region_name().contains(" ") || bean.getParent_region_name().startsWith(" ")) {
                cityName = bean.getCityName() != null ? bean.getCityName() : bean.getRegion_name();
            } else cityName = bean.getParent_region_name().split(" ")[0];

            // Starts the presenter lookup before the adapter exists; the success callbacks call
            // notifyDataSetChanged on mChooseUpAddressAdapter, so they rely on this method
            // finishing before they run.
            getListData(cityName);

            // The adapter shares the list field by reference, so region lookup results show after
            // a notify without calling setDatas again.
            setxRecyclerviewByLinearLayoutManager(mXRecyclerView, false, true, true);
            mChooseUpAddressAdapter = new ChooseUpAddressAdapter(mContext, this);
            mChooseUpAddressAdapter.setDatas(list);
            mXRecyclerView.setAdapter(mChooseUpAddressAdapter);
            mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts the current keyword search at page 1; with no POI results
                    // yet it only ends the refresh spinner.
                    if (newBean != null && newBean.size() > 0) {
                        canLoadMore = true;
                        pageNum = 1;
                        poiSearchTask.search(keyword, editCity, 15, pageNum, false);
                    } else mXRecyclerView.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    // refreshComplete is called at once, and pageNum rises even when canLoadMore
                    // is false, so the page count keeps growing while further requests are refused
                    // with a toast.
                    if (newBean != null && newBean.size() > 0) {
                        mXRecyclerView.refreshComplete();
                        pageNum++;
                        if (canLoadMore) poiSearchTask.search(keyword, editCity, 15, pageNum, false);
                        else ToastUtils.toast(mContext, "没有更多数据了");
                    } else mXRecyclerView.refreshComplete();
                }
            });

            // The region name is shown as the tappable city label that onClick handles under
            // tv_address.
            if (bean.getRegion_name() != null) mTvChooseAddress.setText(bean.getRegion_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取需要的列表数据
     */
    private void getListData(String cityName) {
        // Without a network the list is swapped for the error panel with a reload button, and
        // neither the hint, the title nor the request is set up.
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            mXRecyclerView.setVisibility(View.GONE);
            chooseUpAddressNoFind.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }

        // The hint and title depend on the direction; mChooseAddressType 2 is
        // CHOOSE_ADD_TYPE_DOWN.
        if (mChooseAddressType == CHOOSE_ADD_TYPE_UP) {//上车地点
            mEditText.setHint("您在哪儿上车");
            initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.choose_up_address_hint), -1, "", "");
        } else if (mChooseAddressType == 2) {//下车地点
            mEditText.setHint("您在哪儿下车");
            initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.choose_down_address_hint), -1, "", "");
        }

        // Both branches end in the same lookup, which the reload button and onEventComming also
        // use.
        getUpDownAddress();
    }

    /**
     * 获得上车地点和下车地点
     */
    private void getUpDownAddress() {
        // Pickup uses flag "0" and no route; drop-off uses flag "1" and the bean's route id, or,
        // for a pure city choice, the regions-based call whose result arrives in
        // getUpDownCarAddressInfo_nSuccess.
        if (mChooseAddressType == CHOOSE_ADD_TYPE_UP) {
            mChooseAddressPresenter.getUpDownAddress(bean.getRegion_code(), "0", null, cityName);
        } else if (mChooseAddressType == CHOOSE_ADD_TYPE_DOWN) {//搜索下车地点
            if (isChooseCity) {//纯选城
                mChooseAddressPresenter.getUpDownCarAddressInfo_n(bean.getRegions(), bean.getRouteId(), cityName);
            } else {
                mChooseAddressPresenter.getUpDownAddress(bean.getRegion_code(), "1", bean.getRouteId(), cityName);
            }
        }
    }

    /**
     * 删除常用地址
     *
     * @param ID       常用地址 ID
     * @param position 在常用地址列表中的位置
     */
    private void deleteCommonAddress(final int ID, final int position) {
        // Shows the loading view, asks the server to delete the address by ID, and on success
        // removes it from commonAddressBeanList by position, so position must still match that
        // list when the answer arrives; on error only the loading view is hidden.
        Logger.d("常用地址ID=" + ID);
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(
                RetrofitHelper.getInstance().create().deleteCommonAddress(String.valueOf(ID)),
                new RxSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(Object object) {
                        hideL();
                        tip(R.string.delete_success);
                        // Removes by index, not by value: a position outside the list would throw
                        // inside the subscriber.
                        commonAddressBeanList.remove(position);
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                    }
                }));
    }

    /**
     * Returning true makes the base class register for EventBus so onEventComming receives events.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Event 1009 carries a new region bean: isChooseCity, the label and cityName are recomputed
     * from it and the address list reloads. Event 1010 reloads home and company. isUpNotOpen keeps
     * the value from the launch extras. Errors are only printed.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        try {
            if (eventCenter.getEventCode() == 1009) {
                bean = (CityCommonBean) eventCenter.getData();
                // When the new bean has no level, isChooseCity keeps its previous value rather
                // than resetting to false.
                if (bean.getLevel() != null) isChooseCity = bean.getLevel().equals("2");
                if (bean.getRegion_name() != null) mTvChooseAddress.setText(bean.getRegion_name());
                if (TextUtils.isEmpty(bean.getParent_region_name()) || !bean.getParent_region_name().contains(" ") || bean.getParent_region_name().startsWith(" "))
                    cityName = bean.getCityName() != null ? bean.getCityName() : bean.getRegion_name();
                else cityName = bean.getParent_region_name().split(" ")[0];
                // Calls getUpDownAddress directly, so unlike the reload path the network check and
                // title setup are skipped.
                getUpDownAddress();
            } else if (eventCenter.getEventCode() == 1010) getCommonListInfo();//刷新常用地址
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the static instance and adapter and cancels the subscriptions added through
     * addSubscribe.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        mChooseUpAddressAdapter = null;
        unSubscribe();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();

    }

    /**
     * Handles a tap on an address row. Recommended rows (isTuijian) first go through reverse
     * geocoding and continue in onRegecodeGet; other rows are delivered at once: a first-page
     * pickup as event 1001, a transfer pickup or drop-off as 1018 or 1017, and a first-page
     * drop-off starts the fence check. Any exception is only printed.
     */
    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        // Taps arriving too soon after the previous one are dropped so the same choice is not sent
        // twice.
        if (ExampleUtil.isFastClick()) return;//防止重复点击（快速点击），避免用户短期内发送多条重复消息
        try {
            ChooseAddressBean chooseAddressBean = (ChooseAddressBean) data;

            TLog.d("choose", chooseAddressBean.toString());
            TLog.d("choose", bean.toString());
            if (mChooseAddressType == CHOOSE_ADD_TYPE_UP) {//上车地点
                // Page type 3 is CHOOSE_PAGE_TYPE_FIRST; the chosen row is kept in upBean so
                // onRegecodeGet can finish it after geocoding.
                if (mChooseAddressPageType == 3) {
                    upBean = chooseAddressBean;
                    if (chooseAddressBean.isTuijian) {
                        regeocodeGet(Double.parseDouble(chooseAddressBean.getLat()), Double.parseDouble(chooseAddressBean.getLon()));
                    } else {
                        // The pickup goes out as event 1001; if the pickup city screen is open it
                        // is closed too, so the user lands back on the screen that started the
                        // choice.
                        EventCenter eventCenter = new EventCenter(1001, upBean);
                        EventBus.getDefault().post(eventCenter);
                        if (ChooseUpCityFragment.instance != null) ChooseUpCityFragment.instance.finish();
                        finish();
                    }
                } else if (mChooseAddressPageType == CHOOSE_PAGE_TYPE_TRANSFER) {
                    // Kept in transferUpBean so the geocoding callback can complete the same
                    // object.
                    transferUpBean = chooseAddressBean;
                    if (chooseAddressBean.isTuijian) {
                        regeocodeGet(Double.parseDouble(chooseAddressBean.getLat()), Double.parseDouble(chooseAddressBean.getLon()));
                    } else {
                        // Transfer pickups send the transfer city bean and the chosen address
                        // together as event 1018 and close TransferOpenCityActivity; this activity
                        // is then finished by the check after the branches.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("transferCityBean", transferCityBean);
                        bundle.putSerializable("chooseAddressBean", transferUpBean);
                        EventCenter eventCenter = new EventCenter(1018, bundle);
                        EventBus.getDefault().post(eventCenter);
                        TransferOpenCityActivity.instance.finish();
                    }
                }
            } else if (mChooseAddressType == CHOOSE_ADD_TYPE_DOWN) {//下车地点
                // First-page drop-offs do not finish here; this activity stays open until the
                // fence check opens a confirmation screen.
                if (mChooseAddressPageType == CHOOSE_PAGE_TYPE_FIRST) {
                    downBean = chooseAddressBean;
                    if (chooseAddressBean.isTuijian) {
                        regeocodeGet(Double.parseDouble(chooseAddressBean.getLat()), Double.parseDouble(chooseAddressBean.getLon()));
                    } else {
                        // Resets the two-step fence check for this new drop-off.
                        isFirstFenceMonitor = true;
                        // At level "3" the drop-off takes the launch bean's region code instead of
                        // its own adCode.
                        if (bean.getLevel().equals("3")) {
                            chooseAddressBean.setAdCode(bean.getRegion_code());
                        }
                        // The drop-off is written into the shared home bean, which the fence
                        // callbacks and the confirmation screens read.
                        homeAddressBean.setDownCityBean(chooseAddressBean);
                        showL();
                        // Route-id lookup is used when isUpNotOpen is set, or for a pure city
                        // choice whose regions string does not contain the drop-off code;
                        // otherwise fences are fetched by the pickup and drop-off region codes.
                        if (isUpNotOpen || (isChooseCity && !bean.getRegions().contains(chooseAddressBean.getAdCode()))) {//按线路id获取围栏
                            containsCode = false;
                            TLog.d("geoFence", "根据线路id获取到指定线路的上车点或下车点的电子围栏信息" + "isChooseCity = " + isChooseCity + ",!this.bean.getRegions().contains(bean.getAdCode()) = " + !bean.getRegions().contains(chooseAddressBean.getAdCode()) + ",getGeoFenceInfo(routeId_backRouteId,regions) = getGeoFenceInfo(" + bean.getRouteId() + "_" + bean.getBack_route_id() + "," + bean.getRegions() + ")");
                            // Route ids are sent as "routeId,backRouteId"; the second argument is
                            // the whole regions string when the drop-off code is outside it,
                            // otherwise the drop-off code. The answer arrives in
                            // getGeoFenceInfoSuccess.
                            mChooseAddressPresenter.getGeoFenceInfo(bean.getRouteId() + "," + bean.getBack_route_id(), !bean.getRegions().contains(chooseAddressBean.getAdCode()) ? bean.getRegions() : chooseAddressBean.getAdCode());
                        } else { //按区域code获取围栏
                            // The answer to this call arrives in getFenceInfoByCodeSuccess, which
                            // first checks the pickup point because isFirstFenceMonitor is true.
                            containsCode = true;
                            TLog.d("geoFence", "根据区域code获取到当前区域多条线路的电子围栏信息" + "isChooseCity = " + isChooseCity + ",!this.bean.getRegions().contains(bean.getAdCode()) = " + !bean.getRegions().contains(chooseAddressBean.getAdCode()) + ",getGeoFenceInfoByCode(upAdCode,adCode) = getGeoFenceInfoByCode(" + homeAddressBean.getUpCityBean().getAdCode() + "," + chooseAddressBean.getAdCode() + ")");
                            mChooseAddressPresenter.getGeoFenceInfoByCode(homeAddressBean.getUpCityBean().getAdCode() + "" + "," + chooseAddressBean.getAdCode());
                        }
                    }
                } else if (mChooseAddressPageType == CHOOSE_PAGE_TYPE_TRANSFER) {
                    // Transfer drop-offs are delivered as event 1017 with the same bundle shape as
                    // the 1018 pickup event.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("transferCityBean", transferCityBean);
                    bundle.putSerializable("chooseAddressBean", chooseAddressBean);
                    EventCenter eventCenter = new EventCenter(1017, bundle);
                    EventBus.getDefault().post(eventCenter);
                    TransferOpenCityActivity.instance.finish();
                }
            }
            // Every mode except the first page closes here; first-page choices close inside their
            // branches or at the end of the fence flow.
            if (mChooseAddressPageType != CHOOSE_PAGE_TYPE_FIRST) {
                hintKbTwo();//隐藏键盘
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row gets the current region name as its district, then the list shows; an empty result
     * shows "no data" and falls back to a POI search for the fixed keyword 车站 in the region code,
     * whose results arrive in onInputSuccess.
     */
    @Override
    public void onGetAddressInfoSuccess(List<ChooseAddressBean> data) {
        // The list is cleared in place because the adapter holds the same ArrayList.
        list.clear();
        for (ChooseAddressBean bean : data) {
            bean.setDistrict(this.bean.getRegion_name());
            list.add(bean);
        }
        if (list != null && list.size() > 0) {
            chooseUpAddressNoFind.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
        } else {
            chooseUpAddressNoFind.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
            setErrorData(1);
            // pageNum is passed as it stands, so after earlier load-more calls this fallback can
            // ask for a later page; onInputSuccess also reads pageNum to decide whether to replace
            // or append.
            poiSearchTask.search("车站", this.bean.getRegion_code(), 15, pageNum, false);
        }
        mChooseUpAddressAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the message and the "request failed" panel; code "0" also opens container page 12 with
     * the first-page type. A null code would throw at the comparison.
     */
    @Override
    public void onGetAddressInfoFailed(String msg, String code) {
        ToastUtils.toast(mContext, msg);
        chooseUpAddressNoFind.setVisibility(View.VISIBLE);
        mXRecyclerView.setVisibility(View.GONE);
        setErrorData(3);
        if (code.equals("0")) {
            Bundle bundle = new Bundle();
            bundle.putInt("page_type", CHOOSE_PAGE_TYPE_FIRST);
            readyGoContainerWithBundle(12, bundle);
        }
    }

    /**
     * Same flow as onGetAddressInfoSuccess for the pure-city drop-off lookup: rows get the region
     * name as district and an empty result falls back to the station POI search.
     */
    @Override
    public void getUpDownCarAddressInfo_nSuccess(List<ChooseAddressBean> list) {
        this.list.clear();
        for (ChooseAddressBean bean : list) {
            bean.setDistrict(this.bean.getRegion_name());
            this.list.add(bean);
        }
        if (this.list != null && this.list.size() > 0) {
            chooseUpAddressNoFind.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
        } else {
            chooseUpAddressNoFind.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
            setErrorData(1);
            poiSearchTask.search("车站", this.bean.getRegion_code(), 15, pageNum, false);
        }
        mChooseUpAddressAdapter.notifyDataSetChanged();
    }

    /**
     * Failure of the pure-city lookup shows the message and the "request failed" panel with a
     * reload button.
     */
    @Override
    public void getUpDownCarAddressInfo_nFailed(String errorMsg) {
        tip(errorMsg);
        chooseUpAddressNoFind.setVisibility(View.VISIBLE);
        mXRecyclerView.setVisibility(View.GONE);
        setErrorData(3);
    }

    //--------------------------------------对地址的处理开始--------------------------------------------
    //监测某个电子围栏
    @Override
    public void monitorBetaSuccess(FenceMonitorBean fenceMonitorBean) {
        // Handles each point-in-fence answer. Inside on the first check: the fence id is stored
        // and the second check starts, by fence id when isUpNotOpen and by region codes otherwise.
        // Inside on the second check: the chain ends at ConfirmUseCarActivity, or
        // ConfirmUpAndDownActivity when isUpNotOpen. Outside, or a null bean, at either check:
        // ConfirmUpAndDownActivity.
        if (fenceMonitorBean != null && "yes".equals(fenceMonitorBean.inPoly)) {
            // Must run before the flag flips below, because setFenceMonitor uses
            // isFirstFenceMonitor to tell which point was just checked.
            setFenceMonitor(fenceMonitorBean);
            if (isFirstFenceMonitor) {
                isFirstFenceMonitor = false;
                // getGeoFenceInfoById receives the fence the first check matched together with the
                // drop-off code; getGeoFenceInfoByIdSuccess then checks the drop-off location.
                if (isUpNotOpen) {
                    TLog.d("geoFence", "isFirstFenceMonitor = true" + "根据区域code获取到当前区域多条线路的电子围栏信息" + "getGeoFenceInfoById(fenceId,downAdCode) = getGeoFenceInfoById(" + fenceMonitorBean.id + "," + homeAddressBean.getDownCityBean().getAdCode() + ")");
                    mChooseAddressPresenter.getGeoFenceInfoById(fenceMonitorBean.id, homeAddressBean.getDownCityBean().getAdCode());
                } else {
                    TLog.d("geoFence", "isFirstFenceMonitor = true" + "根据区域code获取到当前区域多条线路的电子围栏信息" + "getGeoFenceInfoByCode(upAdCode,downAdCode) = getGeoFenceInfoByCode(" + homeAddressBean.getUpCityBean().getAdCode() + "," + homeAddressBean.getDownCityBean().getAdCode() + ")");
                    mChooseAddressPresenter.getGeoFenceInfoByCode(homeAddressBean.getUpCityBean().getAdCode() + "" + "," + homeAddressBean.getDownCityBean().getAdCode());
                }
            } else {//在上下车电子围栏范围内
                // Second answer also inside: both points are covered, so the loading view is
                // removed before leaving.
                hideL();
                TLog.d("geoFence", "前往确认用车");
                if (isUpNotOpen) goToConfirmUpAndDown();//确认上下车地点
                else goToConfirmUseCar();//确认用车
            }
        } else {//上车点或者下车点不在电子围栏内
            // Either point outside every fence leads to ConfirmUpAndDownActivity, where the flags
            // passed show how far the check got.
            hideL();
            TLog.d("geoFence", "不在围栏内-前往确认上下车点");
            goToConfirmUpAndDown();//确认上下车地点
        }
    }

    /**
     * Stores the matched fence id on the pickup or drop-off bean of homeAddressBean, whichever
     * point was just checked.
     */
    private void setFenceMonitor(FenceMonitorBean fenceMonitorBean) {
        // Traced: region-code lookup checks the pickup first (containsCode, first), giving the
        // pickup the id, then the drop-off; route-id lookup checks the drop-off first, whose id
        // goes to the else branch, then the second answer (containsCode false, not first) goes to
        // the pickup. isUpNotOpen forces containsCode false, so its second answer also goes to the
        // pickup.
        if ((!isFirstFenceMonitor && isUpNotOpen) || (containsCode && isFirstFenceMonitor) || (!containsCode && !isFirstFenceMonitor)) {//设置上车点围栏id
            ChooseAddressBean upCity = homeAddressBean.getUpCityBean();
            upCity.setElefence_id(fenceMonitorBean.id);
            homeAddressBean.setUpCityBean(upCity);
            TLog.d("geoFence", "在围栏内containsCode = true,isFirstFenceMonitor = true设置上车点围栏id = " + fenceMonitorBean.id + ",adCode = " + upCity.getAdCode());
        } else {//设置下车点围栏id
            ChooseAddressBean downCity = homeAddressBean.getDownCityBean();
            downCity.setElefence_id(fenceMonitorBean.id);
            homeAddressBean.setDownCityBean(downCity);
            TLog.d("geoFence", "在围栏内containsCode = true,isFirstFenceMonitor = false设置下车点围栏id = " + fenceMonitorBean.id + ",adCode = " + downCity.getAdCode());
        }
    }

    /**
     * Ends the fence flow with the loading view removed and the message shown.
     */
    @Override
    public void monitorBetaFailed(String errorMsg) {
        hideL();
        tip(errorMsg);
    }

    //获取指定线路的电子围栏信息
    @Override
    public void getGeoFenceInfoSuccess(List<GeoFenceBean> fenceBeans) {
        // An empty or null fence list stops the flow here with a tip and the loading view removed.
        if (fenceBeans == null || fenceBeans.size() == 0) {
            hideL();
            tip("未获取到围栏信息");
            return;
        }
        // All returned ids are joined with commas, no adcode filter: fences "7" and "9" give
        // "7,9".
        String fenceId = "";//包含当前地区多条线路的电子围栏id
        for (GeoFenceBean fenceBean : fenceBeans) {
            if (TextUtils.isEmpty(fenceId)) {
                fenceId = fenceBean.getId();
            } else {
                fenceId = fenceId + "," + fenceBean.getId();
            }
        }
        TLog.d("geoFence", "根据线路id获取到指定线路的上车点或下车点的电子围栏信息-成功-是否在围栏内" + "monitorBeta(downLon_downLat,fenceId) = monitorBeta(" + homeAddressBean.getDownCityBean().getLon() + "_" + homeAddressBean.getDownCityBean().getLat() + fenceId + ")");
        // Location is sent as "lon,lat"; this route-id check always tests the drop-off point, and
        // the answer returns to monitorBetaSuccess.
        mChooseAddressPresenter.monitorBeta(homeAddressBean.getDownCityBean().getLon() + "" + "," + homeAddressBean.getDownCityBean().getLat(), fenceId);//判断下车点是否在电子围栏内
    }

    @Override
    public void getGeoFenceInfoFailed(String errorMsg) {
        hideL();
        tip(errorMsg);
    }

    /**
     * Joins the ids of fences whose adcode equals adCode, in list order. Example: fences (7,A),
     * (8,B), (9,A) with adCode A give "7,9"; no match gives an empty string. A fence with a null
     * adcode would throw on equals.
     */
    private String parseFenceId(List<GeoFenceBean> fenceBeans, String adCode) {
        String castFenceId = "";
        for (GeoFenceBean fenceBean : fenceBeans) {
            if (fenceBean.getAdcode().equals(adCode)) {
                if (TextUtils.isEmpty(castFenceId)) {
                    castFenceId = fenceBean.getId();
                } else {
                    castFenceId = castFenceId + "," + fenceBean.getId();
                }
            }
        }
        return castFenceId;
    }

    //获取当前位置的上下车点电子围栏信息
    @Override
    public void getFenceInfoByCodeSuccess(List<GeoFenceBean> fenceBeans) {
        // Called after a fence lookup by region codes, for the first check and for the second
        // check when isUpNotOpen is off.
        if (fenceBeans == null || fenceBeans.size() == 0) {
            hideL();
            tip("未获取到围栏信息");
            return;
        }
        String castFenceId = "";//指定地区的围栏id
        // Region-code lookup: pickup code on the first check, drop-off code on the second.
        // Route-id lookup only reaches here on the second check and filters by the pickup code.
        if (containsCode) {
            if (isFirstFenceMonitor) {
                castFenceId = parseFenceId(fenceBeans, homeAddressBean.getUpCityBean().getAdCode());
            } else {
                castFenceId = parseFenceId(fenceBeans, homeAddressBean.getDownCityBean().getAdCode());
            }
        } else {
            castFenceId = parseFenceId(fenceBeans, homeAddressBean.getUpCityBean().getAdCode());
        }
        // When no fence matches the chosen region code the flow stops, even though fences were
        // returned.
        if (TextUtils.isEmpty(castFenceId)) {
            hideL();
            tip("未找到合适围栏信息");
            return;
        }
        // The point tested follows the same choice as the adcode filter above, so location and
        // fence ids refer to the same pickup or drop-off.
        String location;
        if (containsCode) {
            if (isFirstFenceMonitor) {
                location = homeAddressBean.getUpCityBean().getLon() + "," + homeAddressBean.getUpCityBean().getLat();
            } else {
                location = homeAddressBean.getDownCityBean().getLon() + "," + homeAddressBean.getDownCityBean().getLat();
            }
        } else {
            location = homeAddressBean.getUpCityBean().getLon() + "," + homeAddressBean.getUpCityBean().getLat();
        }
        TLog.d("geoFence", "根据区域code获取到当前区域多条线路的电子围栏信息——成功——判断是否在围栏内" + "monitorBeta(location,fenceIds) = monitorBeta(" + location + "," + castFenceId + ")");
        // The answer returns to monitorBetaSuccess, which reads isFirstFenceMonitor again to pick
        // the next step.
        mChooseAddressPresenter.monitorBeta(location, castFenceId);//当前位置是否在电子围栏范围内
    }

    @Override
    public void getFenceInfoByCodeFailed(String msg) {
        hideL();
        tip(msg);
    }

    //根据围栏id获取对应线路的电子围栏信息
    @Override
    public void getGeoFenceInfoByIdSuccess(List<GeoFenceBean> list) {
        // Reached only on the second check when isUpNotOpen; a null or empty list stops the flow
        // with a tip.
        if (list == null || list.size() == 0) {
            hideL();
            tip("未获取到围栏信息");
            return;
        }
        // Joins every returned id with commas, as in getGeoFenceInfoSuccess.
        String fenceId = "";//包含当前地区多条线路的电子围栏id
        for (GeoFenceBean fenceBean : list) {
            if (TextUtils.isEmpty(fenceId)) {
                fenceId = fenceBean.getId();
            } else {
                fenceId = fenceId + "," + fenceBean.getId();
            }
        }
        TLog.d("geoFence", "根据围栏id获取到对应线路的上车点或下车点的电子围栏信息-成功-是否在围栏内" + "monitorBeta(upLon_upLat,fenceId) = monitorBeta(" + homeAddressBean.getDownCityBean().getLon() + "_" + homeAddressBean.getDownCityBean().getLat() + fenceId + ")");
        // Tests the drop-off point; on success setFenceMonitor, seeing isUpNotOpen with the flag
        // already false, stores the id on the pickup bean.
        mChooseAddressPresenter.monitorBeta(homeAddressBean.getDownCityBean().getLon() + "" + "," + homeAddressBean.getDownCityBean().getLat(), fenceId);//判断是否在电子围栏范围内
    }

    @Override
    public void getGeoFenceInfoByIdFailed(String errorMsg) {
        hideL();
        tip(errorMsg);
    }

    /**
     * Passes the home bean, the route pair, the three fence flags as they stand and the carpool
     * config when present, so the next screen can tell which check failed or was skipped.
     */
    private void goToConfirmUpAndDown() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("HOME_ADDRESS_KEY", homeAddressBean);
        bundle.putString("NOW_OR_YUYUE", "1");
        // Sent as "routeId,backRouteId", the same format as the route-id fence lookup.
        bundle.putString("routeId", bean.getRouteId() + "," + bean.getBack_route_id());
        bundle.putBoolean("isFirstFenceMonitor", isFirstFenceMonitor);
        bundle.putBoolean("containsCode", containsCode);
        bundle.putBoolean("isUpNotOpen", isUpNotOpen);
        if (!TextUtils.isEmpty(bean.getCarpool_time_config()))
            bundle.putString("carpool_time_config", bean.getCarpool_time_config());
        // regions goes along only for a pure city choice whose regions string lacks the drop-off
        // region code.
        if (isChooseCity) {
            if (!bean.getRegions().contains(homeAddressBean.getDownCityBean().getAdCode())) {
                bundle.putString("regions", bean.getRegions());
            }
        }
        // This activity stays open under ConfirmUpAndDownActivity, unlike goToConfirmUseCar.
        readyGo(ConfirmUpAndDownActivity.class, bundle);
    }

    /**
     * Both points passed the fence check: opens ConfirmUseCarActivity with the home bean, then
     * closes this activity and the drop-off city screen if it is open.
     */
    private void goToConfirmUseCar() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("HOME_ADDRESS_KEY", homeAddressBean);
        bundle.putString("NOW_OR_YUYUE", "1");
        if (!TextUtils.isEmpty(bean.getCarpool_time_config()))
            bundle.putString("carpool_time_config", bean.getCarpool_time_config());
        Intent intent = new Intent(this, ConfirmUseCarActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finished after startActivity so the new screen starts from this one's context.
        finish();
        if (ChooseDownCityFragment.instance != null) ChooseDownCityFragment.instance.finish();
    }

    //--------------------------------------对地址的处理结束--------------------------------------------
    @Override
    public void beforeTextChanged(CharSequence charSequence, int position, int i1, int i2) {

    }

    /**
     * Only afterTextChanged reacts to typing.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int position, int i1, int i2) {

    }

    /**
     * Splits the typed text into search city and keyword, shows the clear icon, and starts a fresh
     * page-1 POI search for any non-empty text.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // editCity falls back to the launch bean's region code whenever the text gives no city of
        // its own.
        if (!TextUtils.isEmpty(editable)) {
            tvCancel.setVisibility(View.VISIBLE);

            /* 输入中含空格时，空格前为城市，空格后为关键字 */
            if (editable.toString().contains(" ") && !editable.toString().startsWith(" ") && editable.toString().split("\\s+").length > 1) {
                // "CityA park gate" splits into editCity "CityA" and keyword "park", and "gate" is
                // not used; "park " has only one part after splitting, so it takes the else branch
                // with keyword "park".
                String[] split = editable.toString().split("\\s+");
                editCity = split[0];
                keyword = split[1];
            } else {
                editCity = bean.getRegion_code();
                keyword = editable.toString().trim();
            }
        } else {
            // Clearing the box resets editCity but keeps the old keyword; no search runs because
            // the length check below fails.
            editCity = bean.getRegion_code();
            tvCancel.setVisibility(View.GONE);
        }

        // Typing restarts paging, so results replace rather than append.
        if (editable.length() > 0) {
            pageNum = 1;
            canLoadMore = true;
            poiSearchTask.search(keyword, editCity, 15, 1, false);
            TLog.e("TAG", "bean.getRegion_code() = " + bean.getRegion_code() + "\nregion_name = " + bean.getRegion_name() + "\ns = " + editable.toString());
        }
    }

    /**
     * Receives a page of POI results. Page 1 rebuilds newBean, turning each POI with sub-POIs into
     * one row per sub-POI instead of the parent; later pages are appended as they come. The
     * adapter is then pointed at newBean, replacing the region list.
     */
    @Override
    public void onInputSuccess(ArrayList<ChooseAddressBean> beans) {
        Logger.d("beans=" + beans.toString());
        TLog.e("poiSearch = ", beans.toString());

        // A page with fewer than 15 entries is taken as the last one.
        if (beans.size() < 15) canLoadMore = false;

        // Page 1 here also covers the station fallback from the empty region lookups, which
        // searches with the current pageNum.
        if (pageNum == 1) {
            newBean.clear();
            for (ChooseAddressBean bean : beans) {
                // A parent with sub-POIs is replaced by them; it is not kept as its own row.
                List<SubPoiItem> subPois = bean.getSubPois();
                if (subPois != null && subPois.size() > 0) {
                    for (SubPoiItem ll : subPois) {
                        ChooseAddressBean cb = new ChooseAddressBean();
                        cb.setName(ll.getTitle());
                        cb.setAddress(ll.getSnippet());
                        // A sub-POI without coordinates uses its parent's latitude and longitude,
                        // parsed and reformatted with AmapUtils.locationDf; a parent coordinate
                        // that is not numeric would throw here.
                        cb.setLat(ll.getLatLonPoint() != null ? ll.getLatLonPoint().getLatitude() + "" : AmapUtils.locationDf.format(Double.parseDouble(bean.getLat())));
                        cb.setLon(ll.getLatLonPoint() != null ? ll.getLatLonPoint().getLongitude() + "" : AmapUtils.locationDf.format(Double.parseDouble(bean.getLon())));
                        cb.setAdCode(bean.getAdCode());
                        cb.setDistrict(bean.getDistrict());
                        cb.cityName = bean.cityName;
                        newBean.add(cb);
                    }
                } else {
                    newBean.add(bean);
                }
            }
        } else {
            // Later pages are added without expanding sub-POIs.
            newBean.addAll(beans);
        }
        mXRecyclerView.refreshComplete();
        // The list is shown again only if the error panel was up and there are results.
        if (newBean.size() > 0 && chooseUpAddressNoFind.getVisibility() == View.VISIBLE) {
            chooseUpAddressNoFind.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
        }
        // After this the adapter shows newBean, so refreshing the region list later needs
        // setDatas(list) again.
        mChooseUpAddressAdapter.setDatas(newBean);
        mChooseUpAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSpecialInputSuccess(ArrayList<SpecialChooseAddressBean> beans) {

    }

    /**
     * Dispatches taps on the screen's buttons; taps too close together are dropped.
     */
    public void onClick(View view) {
        if (ExampleUtil.isFastClick()) return;//防止重复点击（快速点击），避免用户短期内发送多条重复消息
        switch (view.getId()) {
            // Reload reruns the network check and region lookup for the current cityName.
            case R.id.btn_reload:
                getListData(cityName);
                break;
            case R.id.left_iv:
                // Message 100 makes mHandler hide the keyboard and finish. No break follows, so
                // control continues into the tv_cancel case and the search box is cleared as well.
                mHandler.sendEmptyMessage(100);
            // Clearing the text fires afterTextChanged, which hides this icon and resets editCity.
            case R.id.tv_cancel:
                mEditText.setText("");
                break;
            // Home and company taps use the stored common address, or open the editor when none is
            // stored.
            case R.id.linear_com:
                isHome = false;
                getCommonHomeAddress();
                break;
            case R.id.linear_home:
                isHome = true;
                getCommonHomeAddress();
                break;
            // Edits the existing company address, passing its ID; commonAddressBeanGongsi must be
            // set, as getCommonListInfo shows this row only after finding that address.
            case R.id.rl_company_notify:
                state = 2;
                goToSearchChooseAddressActivity(2, commonAddressBeanGongsi.getID());
                break;
            case R.id.rl_home_notify:
                state = 1;
                goToSearchChooseAddressActivity(1, commonAddressBeanHome.getID());
                break;
            // Switching city closes this screen; for a first-page pickup with no pickup city
            // screen open, container page 12 opens first so there is a city picker to return to.
            case R.id.tv_address://切换城市
                if (mChooseAddressType == 1) {
                    if (mChooseAddressPageType == CHOOSE_PAGE_TYPE_TRANSFER) {
                        finish();
                    } else if (ChooseUpCityFragment.instance != null) {
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("page_type", CHOOSE_PAGE_TYPE_FIRST);
                        readyGoContainerWithBundle(12, bundle);
                        finish();
                    }
                } else if (mChooseAddressType == 2) {
                    finish();
                }
                break;
        }
    }

    protected View getLoadingTargetView() {
        return null;
    }

    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Layout for the fields above; the base activity inflates it.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_up_address;
    }

    /**
     * state 1 is home and 2 is company; id 0 is passed when no address exists yet. The region code
     * tells the editor which city to search.
     */
    private void goToSearchChooseAddressActivity(int state, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("address_state", state);
        bundle.putInt("addressId", id);
        bundle.putString("cityCode", bean.getRegion_code());
        readyGo(SearchChooseAddressActivity.class, bundle);
    }

    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists; otherwise hideSoftInputFromWindow has no token to use.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(mContext.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Uses the stored home or company address as a pickup or drop-off. A missing one opens the
     * editor instead. Pickups are sent as events; a first-page drop-off goes into the fence check
     * and keeps this screen open; every other case finishes.
     */
    private void getCommonHomeAddress() {
        CommonAddressBean commonAddressBean = new CommonAddressBean();
        // The new CommonAddressBean from the declaration is always replaced by one of the two
        // fields.
        if (isHome) {
            commonAddressBean = commonAddressBeanHome;
            if (commonAddressBean == null) {
                state = 1;
                goToSearchChooseAddressActivity(1, 0);
                return;
            }
        } else {
            commonAddressBean = commonAddressBeanGongsi;
            if (commonAddressBean == null) {
                state = 2;
                goToSearchChooseAddressActivity(2, 0);
                return;
            }
        }
        // A first-page pickup sends the common address bean itself as event 1001, not a
        // ChooseAddressBean.
        if (mChooseAddressType == 1) {
            if (mChooseAddressPageType == CHOOSE_PAGE_TYPE_FIRST) {
                EventCenter eventCenter = new EventCenter(1001, commonAddressBean);
                EventBus.getDefault().post(eventCenter);
            } else if (mChooseAddressPageType == CHOOSE_PAGE_TYPE_TRANSFER) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("transferCityBean", transferCityBean);
                ChooseAddressBean addressBean = new ChooseAddressBean();
                // The region code goes in as both adCode and cityCode, matching what the transfer
                // screen reads from picked rows.
                addressBean.setAdCode(commonAddressBean.getRegion_code());
                addressBean.setAddress(commonAddressBean.getAddress());
                // The name is the part after the first underscore: "tag_Name_City" gives "Name"; a
                // nickname without an underscore leaves the name unset.
                if (!TextUtils.isEmpty(commonAddressBean.getAddr_nickname()) && commonAddressBean.getAddr_nickname().contains("_"))
                    addressBean.setName(commonAddressBean.getAddr_nickname().split("_", -1)[1]);
                addressBean.setLat(commonAddressBean.getLat());
                addressBean.setLon(commonAddressBean.getLon());
                addressBean.setCreateTime(commonAddressBean.getCreateTime());
                addressBean.setCityCode(commonAddressBean.getRegion_code());
                bundle.putSerializable("chooseAddressBean", addressBean);
                EventCenter eventCenter = new EventCenter(1018, bundle);
                EventBus.getDefault().post(eventCenter);
                // TransferOpenCityActivity.instance is dereferenced without a check, so this
                // branch needs that screen to be alive.
                TransferOpenCityActivity.instance.finish();
            }
        } else if (mChooseAddressType == 2) {
            // Builds a drop-off like a picked row, then runs the same fence lookup choice as
            // onItemClick.
            if (mChooseAddressPageType == 3) {
                ChooseAddressBean chooseAddressBean = new ChooseAddressBean();
                chooseAddressBean.setAdCode(bean.getRegion_code());
                String addr_nickname = commonAddressBean.getAddr_nickname();
                // Example: "tag_Name_City" gives name "Name" and cityName "City"; with only two
                // parts cityName is not set.
                if (!TextUtils.isEmpty(addr_nickname) && addr_nickname.contains("_")) {
                    String[] split = addr_nickname.split("_", -1);
                    chooseAddressBean.setName(split[1]);
                    if (split.length > 2) chooseAddressBean.cityName = split[2];
                }
                chooseAddressBean.setAddress(commonAddressBean.getAddress());
                chooseAddressBean.setLat(commonAddressBean.getLat());
                chooseAddressBean.setLon(commonAddressBean.getLon());
                chooseAddressBean.setCreateTime(commonAddressBean.getCreateTime());
                // Level "3" uses the launch region code for both codes; other levels use the
                // address's own region code, which is what the regions check below tests.
                if (bean.getLevel().equals("3")) {
                    chooseAddressBean.setCityCode(bean.getRegion_code());
                    chooseAddressBean.setAdCode(bean.getRegion_code());
                } else {
                    chooseAddressBean.setAdCode(commonAddressBean.getRegion_code());
                }

                // Starts a new two-step fence check with the drop-off stored in homeAddressBean
                // before the request goes out.
                isFirstFenceMonitor = true;
                homeAddressBean.setDownCityBean(chooseAddressBean);

                // Same rule as onItemClick: isUpNotOpen, or a pure city choice whose regions lack
                // the drop-off code, means lookup by route ids.
                if (isUpNotOpen || (isChooseCity && !bean.getRegions().contains(chooseAddressBean.getAdCode()))) {//按线路id获取围栏
                    containsCode = false;
                    mChooseAddressPresenter.getGeoFenceInfo(bean.getRouteId() + "," + bean.getBack_route_id(), !bean.getRegions().contains(chooseAddressBean.getAdCode()) ? bean.getRegions() : chooseAddressBean.getAdCode());
                } else {//按区域code获取围栏
                    containsCode = true;
                    mChooseAddressPresenter.getGeoFenceInfoByCode(homeAddressBean.getUpCityBean().getAdCode() + "," + chooseAddressBean.getAdCode());
                }

            } else if (mChooseAddressPageType == CHOOSE_PAGE_TYPE_TRANSFER) {
                // Transfer drop-off: same conversion as the transfer pickup, posted as event 1017.
                Bundle bundle = new Bundle();
                bundle.putSerializable("transferCityBean", transferCityBean);
                ChooseAddressBean addressBean = new ChooseAddressBean();
                addressBean.setAdCode(commonAddressBean.getRegion_code());
                addressBean.setAddress(commonAddressBean.getAddress());
                if (!TextUtils.isEmpty(commonAddressBean.getAddr_nickname()) && commonAddressBean.getAddr_nickname().contains("_"))
                    addressBean.setName(commonAddressBean.getAddr_nickname().split("_", -1)[1]);
                addressBean.setLat(commonAddressBean.getLat());
                addressBean.setLon(commonAddressBean.getLon());
                addressBean.setCreateTime(commonAddressBean.getCreateTime());
                addressBean.setCityCode(commonAddressBean.getRegion_code());
                bundle.putSerializable("chooseAddressBean", addressBean);
                EventCenter eventCenter = new EventCenter(1017, bundle);
                EventBus.getDefault().post(eventCenter);
                TransferOpenCityActivity.instance.finish();
            }
        }
        // Only a first-page drop-off keeps the screen open; the fence flow closes it through
        // goToConfirmUseCar.
        if (!(mChooseAddressType == 2 && mChooseAddressPageType == 3)) {
            finish();
        }
    }

    /**
     * Loads the user's common addresses and keeps the first whose nickname tag before "_" is "家"
     * as home and the first tagged "公司" as company, showing each one's name. Without user info
     * nothing is requested; errors are only logged.
     */
    private void getCommonListInfo() {
        if (App.getInstance().mUserInfoBean != null) {
            id = App.getInstance().mUserInfoBean.getEmployee_id();
            // Kept in mSubscription as well as added to the base class's subscription list.
            addSubscribe(mSubscription = RxManager.getInstance().doSubscribe1(
                    RetrofitHelper.getInstance().create().getCommonAddressList(id),
                    new RxSubscriber<List<CommonAddressBean>>(mContext) {
                        @Override
                        protected void _onNext(List<CommonAddressBean> commonAddressBeen) {
                            TLog.d("ChooseAddress", "获得常用地址列表成功:" + commonAddressBeen.toString());
                            // These locals shadow the isHome field, so the field that
                            // getCommonHomeAddress reads is not changed here.
                            boolean isHome = false, isCom = false;
                            for (CommonAddressBean com : commonAddressBeen) {
                                // Nicknames without an underscore are skipped, so split(...)[1]
                                // below always has a second part.
                                if (!com.getAddr_nickname().contains("_")) continue;
                                // split("_")[0] is the tag; the shown name comes from split("_",
                                // -1)[1], so "家_Gate_City" shows "Gate".
                                if (!isHome && com.getAddr_nickname().split("_")[0].equals("家")) {
                                    commonAddressBeanHome = com;
                                    txtHomeAddress.setText(com.getAddr_nickname().split("_", -1)[1]);
                                    rlHomeNotify.setVisibility(View.VISIBLE);
                                    isHome = true;
                                }
                                if (!isCom && com.getAddr_nickname().split("_")[0].equals("公司")) {
                                    commonAddressBeanGongsi = com;
                                    txtCompanyAddress.setText(com.getAddr_nickname().split("_", -1)[1]);
                                    rlCompanyNotify.setVisibility(View.VISIBLE);
                                    isCom = true;
                                }
                                // Scanning stops once both kinds are found; later duplicates are
                                // ignored.
                                if (isHome && isCom) break;
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Logger.d("获得常用地址列表失败=" + message);
                        }
                    }));
        }
    }

    /**
     * Shows the loading view while geocoding; onRegecodeGet hides it except in the drop-off
     * branch, which hands it on to the fence calls.
     */
    private void regeocodeGet(double lat, double lon) {
        showL();
        mRegeocodeTask.search(lat, lon);
    }

    @Override
    public void onLocationGet(PositionEntity entity) {

    }

    /**
     * Finishes a recommended row picked in onItemClick, filling in region code, district and city
     * from the geocoder. The same three branches as onItemClick follow, but keyed on the raw
     * values 1, 2, 3 and 5.
     */
    @Override
    public void onRegecodeGet(PositionEntity entity) {
        // First-page pickup: adCode is copied into cityCode too, then event 1001 is posted and the
        // screen closes.
        if (mChooseAddressType == 1 && mChooseAddressPageType == 3) {
            hideL();
            upBean.setAdCode(entity.adCode);
            upBean.setCityCode(entity.adCode);
            upBean.setDistrict(entity.district);
            upBean.cityName = entity.cityName;
            EventCenter eventCenter = new EventCenter(1001, upBean);
            EventBus.getDefault().post(eventCenter);
            if (ChooseUpCityFragment.instance != null) ChooseUpCityFragment.instance.finish();
            finish();
        } else if (mChooseAddressType == 1 && mChooseAddressPageType == 5) {
            hideL();
            transferUpBean.setAdCode(entity.adCode);
            transferUpBean.setCityCode(entity.adCode);
            transferUpBean.setDistrict(entity.district);
            transferUpBean.cityName = entity.cityName;
            Bundle bundle = new Bundle();
            bundle.putSerializable("transferCityBean", transferCityBean);
            bundle.putSerializable("chooseAddressBean", transferUpBean);
            EventCenter eventCenter = new EventCenter(1018, bundle);
            EventBus.getDefault().post(eventCenter);
            TransferOpenCityActivity.instance.finish();
        } else if (mChooseAddressType == 2 && mChooseAddressPageType == 3) {
            downBean.setAdCode(entity.adCode);
            downBean.setDistrict(entity.district);
            downBean.cityName = entity.cityName;

            // Starts the two-step fence check for the geocoded drop-off, as in onItemClick.
            isFirstFenceMonitor = true;
            // Level "3" overrides the geocoded code with the launch region code, so the regions
            // check below uses that code.
            if (bean.getLevel().equals("3")) {
                downBean.setAdCode(bean.getRegion_code());
            }
            homeAddressBean.setDownCityBean(downBean);
            // Route-id lookup when isUpNotOpen, or for a pure city choice whose regions string
            // lacks the drop-off code; otherwise lookup by pickup and drop-off codes.
            if (isUpNotOpen || (isChooseCity && !bean.getRegions().contains(downBean.getAdCode()))) {//按线路id获取围栏
                containsCode = false;
                TLog.d("geoFence", "根据线路id获取到指定线路的上车点或下车点的电子围栏信息" + "isChooseCity = " + isChooseCity + ",!this.bean.getRegions().contains(downBean.getAdCode()) = " + !bean.getRegions().contains(downBean.getAdCode()) + ",getGeoFenceInfo(routeId_backRouteId,regions) = getGeoFenceInfo(" + bean.getRouteId() + "_" + bean.getBack_route_id() + "," + bean.getRegions() + ")");
                mChooseAddressPresenter.getGeoFenceInfo(bean.getRouteId() + "," + bean.getBack_route_id(), !bean.getRegions().contains(downBean.getAdCode()) ? bean.getRegions() : downBean.getAdCode());
            } else {//按区域code获取围栏
                containsCode = true;
                TLog.d("geoFence", "根据区域code获取到当前区域多条线路的电子围栏信息" + "isChooseCity = " + isChooseCity + ",!this.bean.getRegions().contains(downBean.getAdCode()) = " + !bean.getRegions().contains(downBean.getAdCode()) + ",getGeoFenceInfoByCode(upAdCode,adCode) = getGeoFenceInfoByCode(" + homeAddressBean.getUpCityBean().getAdCode() + "," + downBean.getAdCode() + ")");
                mChooseAddressPresenter.getGeoFenceInfoByCode(homeAddressBean.getUpCityBean().getAdCode() + "" + "," + downBean.getAdCode());
            }
        }
    }

    /**
     * Sets up the error panel: 1 is "no data" with no reload button, 2 is no network and 3 a
     * failed request, both with reload; other values leave the panel unchanged.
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
