/*
 * Shows the price breakdown of a special-car trip, copied from the SpecialHomeAddressBean passed
 * in under "bean". onCreate binds the views through Butter Knife, and initViewsAndEvents writes
 * the bean's price, distance, start price, per-unit price and discount into them. Tapping the
 * billing-rules label runs onViewClicked, which opens BaseWebActivity on a URL built by
 * Constants.getJifeiguize from 2 and the bean's ad code. getUrl looks up a page link by entry name
 * from a list request and stores it in mUrl.
 */
package com.torvira.youe.citycar.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.torvira.youe.R;
import com.torvira.youe.api.Constants;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialHomeAddressBean;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.List;

import rx.Subscription;

public class SpecialCarPriceDetailsActivity extends BaseMvpActivity {

    TextView tvTotalPrice;
    TextView tvLcPrice;
    TextView tvPayWay;
    TextView tvPayMoney;
    TextView tvYhMoney;
    TextView tvRouteKm;
    AutoFrameLayout fullReductionLayout;
    AutoFrameLayout wxPayLayout;
    AutoFrameLayout ccLayout;
    TextView tvBasePrice;
    TextView tvGGLS;
    AutoFrameLayout baseMoneyLoayout;
    public static final String MIME_TRIP_LIST_BEAN_KEY = "MIME_TRIP_LIST_BEAN_KEY";
    private Subscription mSubscription;
    private String mUrl;
    private SpecialHomeAddressBean bean;
    TextView jifeiguize;
    TextView onBusNum;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_car_price_details;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // initViewsAndEvents and onViewClicked dereference bean, so the starting Intent must carry
        // a SpecialHomeAddressBean under "bean".
        bean = (SpecialHomeAddressBean) extras.getSerializable("bean");
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleLeftIVAndMidTv(R.string.price_details_title);
        initView();
        // The bean's total price string is shown three times: as the mileage price, as the total
        // and as the amount paid.
        tvLcPrice.setText(bean.getTotalPirce());
        tvTotalPrice.setText(bean.getTotalPirce());
        // Distance is wrapped in a label, e.g. a distance of "12.5" shows as "里程(12.5公里)".
        tvRouteKm.setText("里程("+bean.getDistance()+"公里)");
        tvBasePrice.setText(bean.getStartPrice());
        tvGGLS.setText(bean.getPerPrice());
        tvPayMoney.setText(bean.getTotalPirce());
        tvYhMoney.setText(bean.getYhMoney());
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated view fields stay null until this bind returns, through
        // SpecialCarPriceDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    public void initView(){
    }

    public void onViewClicked() {
        //计费规则，跳转到指定H5页面
        Bundle extras = new Bundle();
        extras.putString("BUNDLE_KEY_TITLE", "计费规则");
        // The URL comes from Constants with 2 and the bean's special ad code; the three keys are
        // read by BaseWebActivity.
        extras.putString("BUNDLE_KEY_URL", Constants.getJifeiguize(2,bean.getSpecialAdCode()));
        extras.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(this, BaseWebActivity.class, extras);
    }

    private void getUrl(){
        // Fetches a list through RetrofitHelper, subscribes via RxManager.doSubscribe1, and keeps
        // the Subscription in mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getListDetails("0","8",""), new RxSubscriber<List<CommonListOrListBean>>(mContext){
            @Override
            protected void _onNext(List<CommonListOrListBean> commonListOrListBeen) {
                // If several entries carry that name, the last one's page link wins; on error
                // nothing happens and mUrl keeps its old value.
                for (CommonListOrListBean commonListOrListBean : commonListOrListBeen) {
                    if (commonListOrListBean.getName().equals("计费规则"))
                        mUrl = commonListOrListBean.getPageLink();
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
