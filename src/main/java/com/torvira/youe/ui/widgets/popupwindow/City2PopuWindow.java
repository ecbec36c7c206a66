/*
 * A side popup listing city short names fetched from the server for a parent id. A tap highlights
 * the row, then either writes the region into App's static fields or opens ChooseAddressActivity,
 * and finally finishes the hosting Activity. mList feeds the adapter, while plateNumShorts keeps
 * the matching beans in the same order, so one row position indexes both. The network subscription
 * is kept so that onDestory can cancel it.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.ChooseAddressActivity;
import com.torvira.youe.ui.adapter.CityAdapter;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.PinyinComparator;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 选择城市的PopupWindow
 **/
public class City2PopuWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    /**
     * Must be an Activity context, because onItemClick casts it in order to finish the screen.
     */
    private Context mContext;
    private ListView listView;
    private CityAdapter cityAdapter;
    private View mainView;
    private List<String> mList = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    private List<CityCommonBean> plateNumShorts = new ArrayList<>();
    /**
     * Passed on to ChooseAddressActivity. It stays 0 when a constructor other than the type one is
     * used.
     */
    private int type;
    private Subscription mSubscription;
    private String[] cities = {"北京"
            , "安徽", "江苏", "广东", "湖南", "江西", "福建", "贵州", "厦门", "重庆",
            "上海", "天津", "山东", "山西", "云南", "西藏", "浙江", "湖北", "广西", "哈尔滨", "黑龙江", "吉林",
            "河南", "河北", "宁夏"
    };

    /**
     * Shared by all constructors. It sizes the window to a third of the screen width plus 50dp,
     * and to the screen height minus the status bar and 85dp. It binds the adapter to mList once,
     * so later loads only refill that list.
     */
    private void init(Context context) {
        mContext = context;
        mainView = View.inflate(context, R.layout.pop_city, null);
        //  设置子View
        this.setContentView(mainView);
        //  设置宽
        this.setWidth(DensityUtils.getDisplayWidth(mContext) / 3 + DensityUtils.dip2px(mContext, 50));
        //  设置高
        this.setHeight(DensityUtils.getDisplayHeight(mContext) - DensityUtils.getStatusBarHeight(mContext) - DensityUtils.dip2px(mContext, 85));
        //  设置焦点
        this.setFocusable(true);
        //  设置动画
        this.setAnimationStyle(R.style.city_popu_anim);
        //  设置背景
        this.setBackgroundDrawable(null);
        /** 设置可触摸，点击外部不消失*/
        this.setTouchable(true);
        // These calls override the earlier setFocusable(true), so the popup ends up not focusable
        // and is not dismissed by outside taps.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        listView = (ListView) mainView.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(mContext);
        cityAdapter.setData(mList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(this);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //解决键盘遮挡的问题
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Returning false leaves every touch to normal handling; the ACTION_OUTSIDE branch does
        // nothing.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                }
                return false;
            }
        });
    }

    public City2PopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public City2PopuWindow(Context context, int type) {
        super(context);
        this.type = type;
        init(context);
    }

    public City2PopuWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Requests the list for pid with the fixed second argument "3". On success both lists are
     * rebuilt from the response in the same order before the adapter is notified. On failure only
     * a toast shows and the old rows stay.
     */
    public void getListCityInfo(String pid) {

        mSubscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCityList(pid, "3"),
                new RxSubscriber<List<CityCommonBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CityCommonBean> list) {
                        mList.clear();
                        plateNumShorts.clear();
                        plateNumShorts.addAll(list);
                        for (int i = 0; i < list.size(); i++) {
                            mList.add(list.get(i).getShort_name());
                        }
                        cityAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(mContext, message);

                    }
                });
    }


    /**
     * Call this when the owner is destroyed, so a pending response no longer reaches _onNext or
     * _onError.
     */
    public void onDestory() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Clears the highlight on attached row views. Here i is a child index among visible rows, not
     * an adapter position, and getChildAt returns null past the last visible row.
     */
    private void clear(AdapterView<?> parent) {
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            View v = listView.getChildAt(i);
            // 只有可见的条目才有子View
            if (v != null) {
                v.findViewById(R.id.tv_city).setSelected(false);
            }
        }
    }

    /**
     * @param view 用于定位的View，弹窗显示在右下角
     */
    public void show(View view) {
        showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps that ExampleUtil.isFastClick reports as too close together.
        if (ExampleUtil.isFastClick()) {
            return;
        }

        // Same position as in mList, so this is the bean for the tapped name.
        CityCommonBean cityCommonBean = plateNumShorts.get(position);

        clear(parent);
        view.findViewById(R.id.tv_city).setSelected(true);
        Activity context = (Activity) mContext;
        // When billOrUp is 1, the region code and name are stored on App. Any other value opens
        // ChooseAddressActivity with the bean. In both cases the flag is reset to 0 and the
        // hosting Activity is finished.
        if (App.billOrUp == 1) {
            App.area_id = cityCommonBean.getRegion_code();
            App.qu = cityCommonBean.getRegion_name();
        } else {
            ChooseAddressActivity.startChooseCityActivity(context, 1, type, cityCommonBean);
        }
        App.billOrUp = 0;
        context.finish();


    }
}
