/*
 * Shows the user's saved home and company addresses. On each resume it fetches the employee's
 * common address list, takes the first nickname tagged with a home prefix and the first with a
 * company prefix, and fills the two text views. Taps on those views or their edit icons open the
 * address search screen with state 1 (home) or 2 (company) and an address ID. The chosen address
 * comes back through the event bus and updates the view that the remembered state selects. Every
 * network request joins one composite subscription, which is cancelled in onDestroy.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.CommonAddressBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.activity.AddCommonAddressActivity;
import com.torvira.youe.ui.activity.SearchChooseAddressActivity;
import com.torvira.youe.ui.adapter.CommonAddressApdater;
import com.torvira.youe.util.ExampleUtil;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 常用地址
 */
public class CommonAddressFragment extends BaseMvpFragment implements OnItemClickListeners, OnSwipeMenuItemClickListener {
    /**
     * Shows the part of the home nickname after the underscore; whether it is empty decides if
     * tapping it opens a new search.
     */
    TextView tvCommonAddressHome;
    TextView tvCommonAddressCompany;
    SwipeMenuRecyclerView mXRecyclerView;
    /**
     * Made visible only once a home entry is found in the loaded list; tapping it edits that entry
     * by homeBean's ID.
     */
    ImageView ivHomeNotify;
    ImageView ivCompanyNofity;
    private ArrayList<CommonAddressBean> list = new ArrayList<>();
    private CommonAddressApdater mCommonAddressApdater;
    protected CompositeSubscription mCompositeSubscription;
    private Subscription mSubscription;
    /**
     * Assigned from the first matching list entry; its ID is read when the company edit icon is
     * tapped.
     */
    private CommonAddressBean companyBean;
    private CommonAddressBean homeBean;
    /**
     * 1 means home and 2 means company; set before the search screen opens and read when the
     * result event arrives, so any value other than 1 updates the company view.
     */
    private int state;

    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_common_address;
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
    public void onItemClick(ViewHolder holder, Object data, int position) {

    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Title setup failures are printed and swallowed so the fragment still opens.
        try {
            initTitle(true, true, false,
                    false, true, R.mipmap.back,
                    getString(R.string.common_address_title), -1, "", getString(R.string.common_address_add));
            registerBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloading on every resume picks up addresses added or edited in the activities this
            // fragment opens.
            getCommonListInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes on the server first, and only on success removes the row at position from list and
     * animates its removal; on error just the loading indicator is hidden.
     */
    private void deleteCommonAddress(int regionId, int position) {
        Logger.d("常用地址ID=" + regionId);
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().deleteCommonAddress(String.valueOf(regionId)), new RxSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(Object o) {
                hideL();
                tip(R.string.delete_success);
                list.remove(position);
                mCommonAddressApdater.notifyItemRemoved(position);
            }

            @Override
            protected void _onError(String message) {
                hideL();
            }
        }));
    }

    /**
     * 获得地址列表
     */
    private void getCommonListInfo() {
        // Stays empty when no user info is loaded, and the request is still sent with it.
        String employId = "";
        if (App.mUserInfoBean != null) employId = App.mUserInfoBean.getEmployee_id();
        // Keeping the subscription in the composite lets onDestroy cancel a request still in
        // flight.
        addSubscribe(mSubscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCommonAddressList(employId), new RxSubscriber<List<CommonAddressBean>>(mContext) {
            @Override
            protected void _onNext(List<CommonAddressBean> list) {
                boolean hasHome = false;
                boolean hasCompany = false;
                // Nicknames use the form prefix_name: "家_Main St" has prefix "家", so the home view
                // shows "Main St"; entries without an underscore are skipped.
                for (CommonAddressBean bean : list) {
                    if (bean.getAddr_nickname().contains("_")) {
                        // split with -1 keeps an empty trailing part, so "家_" gives ["家", ""] and
                        // shows an empty name instead of failing on index 1.
                        if (!hasHome && bean.getAddr_nickname().split("_")[0].equals("家")) {
                            hasHome = true;
                            homeBean = bean;
                            tvCommonAddressHome.setText(bean.getAddr_nickname().split("_", -1)[1]);
                            ivHomeNotify.setVisibility(View.VISIBLE);
                        }
                        if (!hasCompany && bean.getAddr_nickname().split("_")[0].equals("公司")) {
                            hasCompany = true;
                            companyBean = bean;
                            tvCommonAddressCompany.setText(bean.getAddr_nickname().split("_", -1)[1]);
                            ivCompanyNofity.setVisibility(View.VISIBLE);
                        }
                    }
                    // Stops once both are found; the flags already make later duplicates of either
                    // prefix be ignored.
                    if (hasHome && hasCompany) {
                        break;
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // Failures are only logged, and the views keep whatever text they had.
                Logger.d("获得常用地址列表失败=" + message);
            }
        }));
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1010:
                // A null payload is ignored; a name without an underscore leaves both views
                // unchanged.
                ChooseAddressBean bean = (ChooseAddressBean) eventCenter.getData();
                if (bean == null) return;
                Logger.d("搜索地址回传:" + bean.toString());
                if (state == 1) {
                    if (bean.getName().contains("_")) {
                        tvCommonAddressHome.setText(bean.getName().split("_", -1)[1]);
                    }
                } else {
                    if (bean.getName().contains("_")) {
                        tvCommonAddressCompany.setText(bean.getName().split("_", -1)[1]);
                    }
                }
                break;
        }
    }

    public void onClick(View view) {
        // Repeated rapid clicks are dropped.
        if (ExampleUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.right_tv:
                readyGo(AddCommonAddressActivity.class);
                break;
            case R.id.tv_home:
                // Opens a search only while the home view is empty, passing addressId 0; a filled
                // entry is edited through its icon instead.
                if (TextUtils.isEmpty(tvCommonAddressHome.getText())) {
                    state = 1;
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("address_state", state);
                    bundle1.putInt("addressId", 0);
                    readyGo(SearchChooseAddressActivity.class, bundle1);
                }
                break;
            case R.id.tv_company:
                if (TextUtils.isEmpty(tvCommonAddressCompany.getText())) {
                    state = 2;
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("address_state", 2);
                    bundle2.putInt("addressId", 0);
                    readyGo(SearchChooseAddressActivity.class, bundle2);
                }
                break;

            case R.id.iv_home_notify:
                state = 1;
                Bundle bundle1 = new Bundle();
                bundle1.putInt("address_state", 1);
                // The icon becomes visible only after homeBean is assigned in getCommonListInfo,
                // which supplies the ID of the entry to edit.
                bundle1.putInt("addressId", homeBean.getID());
                readyGo(SearchChooseAddressActivity.class, bundle1);
                break;
            case R.id.iv_company_notify:
                state = 2;
                Bundle bundle2 = new Bundle();
                bundle2.putInt("address_state", 2);
                bundle2.putInt("addressId", companyBean.getID());
                readyGo(SearchChooseAddressActivity.class, bundle2);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }

    @Override
    protected void unSubscribe() {
        // Null when no request was ever added.
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
    }

    @Override
    protected void addSubscribe(Subscription subscription) {
        // Created lazily on the first request, so unSubscribe must tolerate null.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view, so the view fields are set
        // before initViewsAndEvents uses them.
        ButterKnife.bind(this, view);
        return view;
    }
}
