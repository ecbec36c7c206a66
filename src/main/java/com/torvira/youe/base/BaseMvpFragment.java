/*
 * Fragment counterpart of the presenter base: initViewsAndEvents obtains a presenter from
 * registrPresenter and attaches this fragment, and onDestroy detaches and clears it. Rx
 * subscriptions collect in a lazily created composite that onDestroy does not touch; only
 * unSubscribe releases it. The other helpers start ContainerActivity with a Container_Key int,
 * build title bars, find views, adjust the host window's alpha and configure list views.
 */
package com.torvira.youe.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseFragment;
import com.base.BaseSwipeBackAdapter;
import com.base.BaseSwipeMenuCreator;
import com.base.MYBaseAdapter;
import com.github.cytetec.library.utils.ResourceUtil;
import com.github.cytetec.library.widgets.itemdecoration.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.R;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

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
     * Nothing in this class calls this, so subscriptions added through addSubscribe stay active
     * until a subclass calls it.
     */
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Creates the composite on first use; once unsubscribed, an RxJava 1 CompositeSubscription
     * immediately unsubscribes anything added afterwards.
     */
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected abstract P registrPresenter();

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
    protected void initViewsAndEvents() {
        // registrPresenter runs twice, once for the check and once for the value stored, so the
        // attached presenter is the result of the second call.
        if (registrPresenter() != null) {
            setmPresenter(registrPresenter());
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached after super.onDestroy and then nulled, so any later subclass
        // code sees mPresenter as null.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detchView();
        }
        mPresenter = null;
    }

    protected void readyGoContainer(int containerKey) {
        Bundle bundle = new Bundle();
        bundle.putInt("Container_Key", containerKey);
        readyGo(ContainerActivity.class, bundle);
    }

    /**
     * Adds Container_Key to the caller's bundle and starts ContainerActivity through
     * readyGoForResult with the fixed value 55, so the bundle must not be null.
     */
    protected void readyGoContainerForResult(int containerKey, Bundle bundle) {
        bundle.putInt("Container_Key", containerKey);
        readyGoForResult(ContainerActivity.class, 55, bundle);

    }

    protected void readyGoContainerWithBundle(int containerKey, Bundle bundle) {
        bundle.putInt("Container_Key", containerKey);
        readyGo(ContainerActivity.class, bundle);
    }

    protected void initTitleLeftIVAndMidTv(int titleText) {
        initTitle(true, true, false, false, false,
                R.mipmap.back, getString(titleText),
                -1, "", "");
        registerBack();
    }

    /**
     * Builds the same title as initTitleLeftIVAndMidTv but skips registerBack, so the left icon's
     * click is left to the caller.
     */
    protected void initTitleLeftIVAndMidTvForLeftIvClick(int titleText) {
        initTitle(true, true, false, false, false,
                R.mipmap.back, getString(titleText),
                -1, "", "");
    }


    protected void initTitleLeftIVAndMidTvAndRightTv(int midText, int rightText) {
        initTitle(true, true, false, false, true,
                R.mipmap.back, getString(midText),
                -1, "", getString(rightText));
        registerBack();
    }

    protected void initTitleLeftIVAndMidTvAndRightTvtoo(int midText, int rightText) {
        initTitle(true, true, false, false, true,
                R.mipmap.back, getString(midText),
                -1, "", getString(rightText));
    }

    //获取String数组转为List<String>
    protected List<String> getStringListById(int id) {
        return ResourceUtil.stringArrayToList(mContext, id);
    }


    // 绑定控件
    protected <T extends View> T $(View parentView, int resId) {
        // The cast is unchecked, so a wrong T only fails with ClassCastException where the caller
        // assigns the result, and a missing id yields null.
        return (T) parentView.findViewById(resId);
    }

    //设置XRecyclerView相关属性
    // 线性布局
    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView rv, boolean hasDivider, boolean pullRefreshEnable, boolean loadingmoreEnable) {
        // Each call adds a new divider decoration, so repeating it on the same view with
        // hasDivider true stacks dividers.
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
     * The adapter is attached only when non-null, so passing null keeps whatever adapter the view
     * already had.
     */
    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView rv, boolean hasDivider, boolean pullRefreshEnable, boolean loadingmoreEnable, RecyclerView.Adapter adapter) {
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
        // Unlike the XRecyclerView helpers, this sets the adapter unconditionally, including null.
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

    protected void closeLight() {

    }

    //设置窗口透明度
    protected void setWindowBack(float f) {
        // getActivity() is null once the fragment is detached, so this must run while attached.
        // setAttributes is what applies the changed alpha to the window, for example 1.0 for
        // opaque and 0.5 for half transparent.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    //退出当前页面
    protected void finishFragment() {
        // Finishes the whole host activity, not just this fragment, so any other fragment the
        // activity holds goes away too.
        getActivity().finish();
    }

    /**
     * 重写自己的 加载listview的方法
     */
    public void setListView(ListView listView, List data, MYBaseAdapter adapter) {
        // Unlike the activity version, this checks data rather than the adapter. A null adapter
        // with non-null data throws NullPointerException, while null data leaves the adapter's
        // current data as it is.
        if (data != null) {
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
     * Null-safe and unsubscribes only a live subscription; it does not touch
     * mCompositeSubscription.
     */
    protected void unSubscription(Subscription subscription) {
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
