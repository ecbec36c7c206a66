/*
 * Gives presenter-driven activities a shared lifecycle: initViewsAndEvents asks the subclass for a
 * presenter and attaches this activity to it. onDestroy detaches that presenter, drops the
 * reference and unsubscribes every Rx subscription gathered by addSubscribe. The remaining helpers
 * start ContainerActivity with a Container_Key int and set up title bars through the inherited
 * initTitle. They also prepare XRecyclerView, RecyclerView, SwipeMenuRecyclerView and ListView
 * instances with a linear layout and an optional divider.
 */
package com.torvira.youe.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseActivity;
import com.base.BaseSwipeBackAdapter;
import com.base.BaseSwipeMenuCreator;
import com.base.MYBaseAdapter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ResourceUtil;
import com.github.cytetec.library.widgets.itemdecoration.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.R;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * base activity with mvp pattern
 */

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    /**
     * an observable and a subscriber
     */
    protected CompositeSubscription mCompositeSubscription;
    /**
     * presenter , user's operation which client send
     * to the presenter and presenter distribute the action
     * to the mode
     */
    protected P mPresenter;

    /**
     * register presenter
     */
    protected abstract P registePresenter();

    /**
     * Unsubscribes everything added so far but keeps the composite; an RxJava 1
     * CompositeSubscription that has been unsubscribed immediately unsubscribes anything added to
     * it later.
     */
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Creates the composite lazily on first use, so unSubscribe on an activity that never added
     * anything does nothing.
     */
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * set present , use time call ctor
     *
     * @param presenter enter presenter
     */
    protected void setmPresenter(P presenter) {
        if (presenter == null) {
            throw new IllegalArgumentException("presenter must not be null");
        }
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initViewsAndEvents() {
        // registePresenter is called twice, once for the null check and once for the value passed
        // on. If it builds a new object per call, only the second one is stored and attached.
        if (registePresenter() != null) {
            setmPresenter(registePresenter());
        }
    }

    @Override
    protected void onDestroy() {
        // Runs super first, then detaches and clears the presenter, and unsubscribes last, so Rx
        // callbacks stop only after the presenter no longer holds this view.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detchView();
        }
        mPresenter = null;
        unSubscribe();
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the first child of the content frame, which is the root of the layout given to
     * setContentView; ViewGroup.getChildAt returns null if nothing has been set.
     */
    protected static View getRootView(Activity context) {
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    protected void readyGoContainer(int containerKey) {
        Bundle bundle = new Bundle();
        bundle.putInt("Container_Key", containerKey);
        readyGo(ContainerActivity.class, bundle);
    }

    protected void readyGoContainerWithBundle(int containerKey, Bundle bundle) {
        // Writes into the caller's bundle, so the bundle must not be null, and any existing
        // Container_Key entry is overwritten.
        bundle.putInt("Container_Key", containerKey);
        readyGo(ContainerActivity.class, bundle);
    }


    protected void initTitleLeftIVAndMidTv(int titleText){
        initTitle(true, true, false, false, false,
                R.mipmap.back, getString(titleText),
                -1, "", "");
        // Registers back handling after building the title; the ...too variant below skips this
        // step and leaves the left icon's click to the caller.
        registBack();
    }

    protected void initTitleLeftIVAndMidTvChange(){
        initTitle(true, false, false, false, false,
                R.mipmap.backs, "",
                -1, "", "");
        registBack();
    }

    protected void initTitleLeftIVAndMidTv( ){
        initTitle(true, true, false, false, false,
                R.mipmap.back, "",
                -1, "", "");
        registBack();
    }

    protected void initTitleLeftIVAndMidTvAndRightTv(int midText, int rightText){
        initTitle(true, true, false, false, true,
                R.mipmap.back, getString(midText),
                -1, "", getString(rightText));
        registBack();
    }

    protected void initTitleLeftIVAndMidTvAndRightTvtoo(int midText, int rightText){
        initTitle(true, true, false, false, true,
                R.mipmap.back, getString(midText),
                -1, "", getString(rightText));
    }
    //获取String数组转为List<String>
    protected List<String> getStringListById(int id) {
        return ResourceUtil.stringArrayToList(mContext, id);
    }

    //设置XRecyclerView相关属性
    // 线性布局
    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView rv, boolean hasDivider,
                                                         boolean pullRefreshEnable, boolean loadingmoreEnable) {
        // Each call adds another DividerItemDecoration, so calling this twice on the same view
        // with hasDivider true draws two dividers.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setRefreshProgressStyle(2);
        rv.setLoadingMoreProgressStyle(2);
        rv.setArrowImageView(R.mipmap.iconfont_downgrey);
        if (hasDivider) {
            rv.addItemDecoration(new DividerItemDecoration(mContext, 1));
        }
        rv.setPullRefreshEnabled(pullRefreshEnable);
        rv.setLoadingMoreEnabled(loadingmoreEnable);
    }

    /**
     * Same setup as the overload above; the adapter is attached only when non-null, so passing
     * null keeps any adapter the view already has.
     */
    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView rv, boolean hasDivider, boolean pullRefreshEnable,
                                                         boolean loadingmoreEnable, RecyclerView.Adapter adapter) {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setRefreshProgressStyle(2);
        rv.setLoadingMoreProgressStyle(2);
        rv.setArrowImageView(R.mipmap.iconfont_downgrey);
        if (hasDivider) {
            rv.addItemDecoration(new DividerItemDecoration(mContext, 1));
        }
        rv.setPullRefreshEnabled(pullRefreshEnable);
        rv.setLoadingMoreEnabled(loadingmoreEnable);
        if (adapter != null) {
            rv.setAdapter(adapter);
        }
    }

    public void setV7RecyclverView(RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean hasDivider) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // setHasFixedSize(true) tells RecyclerView that adapter changes don't alter its own size.
        // Unlike the XRecyclerView helpers, this one sets the adapter even when it is null.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (hasDivider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        }
        recyclerView.setAdapter(adapter);
    }

    //恢复窗口亮度
    protected void openLight() {
        setWindowBack(1.0F);
    }

    //窗口变暗
    protected void closeLight() {
        setWindowBack(.5F);
    }

    /**
     * 重写自己的 加载listview的方法
     */
    public void setListView(ListView listView, List data, MYBaseAdapter adapter) {
        // Data goes to the adapter only when there is one; a null adapter is still passed to the
        // ListView, which then drops any adapter it had.
        if (adapter != null) {
            adapter.setData(data);
        }
        listView.setAdapter(adapter);
    }

    protected void setSwipeRecyclerView(SwipeMenuRecyclerView recyclerView,
                                        OnSwipeMenuItemClickListener menuItemClickListener,
                                        BaseSwipeBackAdapter adapter,
                                        boolean hasDivider) {
        // 设置菜单创建器。
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // A new BaseSwipeMenuCreator is built on each call, so each list gets its own creator
        // bound to mContext.
        recyclerView.setSwipeMenuCreator(new BaseSwipeMenuCreator(mContext));
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        if (hasDivider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        }
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Null-safe and acts only on a live subscription; it works on a single subscription and leaves
     * mCompositeSubscription untouched.
     */
    protected void unSubscription(Subscription subscription){
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
