/*
 * Shows a list of regions fetched from the network and, when a row is tapped, opens a nested
 * City2PopuWindow with the entries under that row's region code. getListCityInfo must run first:
 * it replaces two parallel lists, the short names shown by CityAdapter and the beans whose region
 * codes onItemClick reads by position. onItemClick loads and shows the nested popup, then moves
 * the row highlight to the tapped row. onDestory cancels any pending request and tears down the
 * nested popup, so it must be the last call.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.CityAdapter;
import com.torvira.youe.ui.fragment.ChooseUpCityFragment;
import com.torvira.youe.util.PinyinComparator;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CityPopuWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private View mainView;
    private Context mContext;
    private ListView listView;

    /**
     * Kept index-aligned with plateNumShorts: row i shows mList.get(i), and a tap on row i reads
     * plateNumShorts.get(i).
     */
    private List<String> mList = new ArrayList<>();//cityAdapter需要的数据
    private List<CityCommonBean> plateNumShorts = new ArrayList<>();
    private String[] cities = new String[]{"北京", "安徽", "江苏", "广东", "湖南", "江西",
            "福建", "贵州", "厦门", "重庆", "上海", "天津", "山东", "山西", "云南", "西藏", "浙江", "湖北", "广西", "哈尔滨", "黑龙江", "吉林", "河南",
            "河北", "宁夏"};
    private CityAdapter cityAdapter;
    private PinyinComparator pinyinComparator;
    private Subscription mSubscription;
    private City2PopuWindow city2PopuWindow;
    private int type;

    /**
     * type is assigned before init so the nested City2PopuWindow built inside init receives it.
     */
    public CityPopuWindow(Context context, int type) {
        super(context);
        this.type = type;
        init(context);
    }

    /**
     * These constructors leave type at its default of 0, and that 0 is what the nested popup
     * receives.
     */
    public CityPopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CityPopuWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mainView = View.inflate(context, R.layout.pop_city, null);
        setContentView(mainView);
        // Integer division runs first: on a 1080 px wide display this gives 1080/4*3 = 810, minus
        // 10dp (30 px at density 3) = 780 px; the height is the display minus the status bar and
        // 85dp.
        setWidth(DensityUtils.getDisplayWidth(context) / 4 * 3 - DensityUtils.dip2px(context, 10));
        setHeight(DensityUtils.getDisplayHeight(context) - DensityUtils.getStatusBarHeight(context) - DensityUtils.dip2px(context, 85));
        setFocusable(true);
        setAnimationStyle(R.style.city_popu_anim);
        setBackgroundDrawable(null);
        setTouchable(true);
        // This later call wins, so the popup ends up not focusable.
        setFocusable(false);
        setOutsideTouchable(false);
        city2PopuWindow = new City2PopuWindow(mContext, type);
        listView = (ListView) mainView.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(context);
        // The adapter is handed the same mList instance, so refilling it and calling
        // notifyDataSetChanged is enough to refresh the rows.
        cityAdapter.setData(mList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(this);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Returns false for every event, so touches always continue to the popup's normal
        // handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                }
                return false;
            }
        });
    }

    /**
     * Any earlier request is cancelled first, so only the latest region_code's response can fill
     * the list.
     */
    public void getListCityInfo(String region_code) {
        if (null != mSubscription && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCityList(region_code, "2"),
                new RxSubscriber<List<CityCommonBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CityCommonBean> plateNumShortList) {
                        // Both lists are cleared and refilled together so their indexes stay
                        // aligned; an empty response leaves the list empty.
                        mList.clear();
                        plateNumShorts.clear();
                        plateNumShorts.addAll(plateNumShortList);
                        for (int i = 0; i < plateNumShortList.size(); i++) {
                            mList.add(plateNumShortList.get(i).getShort_name());
                        }
                        cityAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(mContext, message);

                    }

                });
    }

    public City2PopuWindow getCity2PopuWindow() {
        return city2PopuWindow;
    }

    /**
     * After this city2PopuWindow is null, and onItemClick dereferences it, so no tap may be
     * handled afterwards.
     */
    public void onDestory() {
        if (null != mSubscription && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if(city2PopuWindow.isShowing()){
            city2PopuWindow.dismiss();
        }

        city2PopuWindow.onDestory();
        city2PopuWindow = null;

    }

    /**
     * getChildAt indexes only the child views currently attached, not adapter positions, so
     * indexes beyond them return null and are skipped.
     */
    private void clear(AdapterView<?> parent) {
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            View cityView = listView.getChildAt(i);
            // only the visible rows exist as child views
            if (cityView == null) {
                continue;
            }
            TextView tv_city = cityView.findViewById(R.id.tv_city);
            tv_city.setSelected(false);
        }
    }

    public void show(View parent) {
        // Anchored to the bottom-right corner of the window holding parent, with no offset.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The nested popup is asked for the tapped row's children and shown before the highlight
        // moves, and the highlight is cleared on all attached rows before it is set on the tapped
        // one.
        city2PopuWindow.getListCityInfo(plateNumShorts.get(position).getRegion_code());
        city2PopuWindow.show(ChooseUpCityFragment.mSideBar);
        clear(parent);
        TextView tv_city = view.findViewById(R.id.tv_city);
        tv_city.setSelected(true);

    }
}
