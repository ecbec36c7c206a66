/*
 * Shows travel-shop products in a two-column grid, loaded from the server either as the full list
 * or as the list for one area picked in a city chooser. initViewsAndEvents builds the grid and its
 * adapter, starts the full-list fetch, and makes pull-to-refresh wait one second and then refetch
 * whichever list isDefaule selects. Both fetch methods parse the JSON reply into ShopBean, hand
 * the items to the adapter and the data field, and stop the refresh spinner. The city chooser's
 * result switches isDefaule, stores citycode and App.citys, updates the area label and fetches
 * again.
 */
package com.torvira.youe.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.ShopBean;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.travalgo.CityChoseActivity;
import com.torvira.youe.ui.activity.travalshop.AllOrderShopActivity;
import com.torvira.youe.ui.activity.travalshop.TransCouponGoActivity;
import com.torvira.youe.ui.activity.travalshop.TravalShopDetailActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Uses no presenter and no EventBus subscription; every load is a direct ApiService call made by
 * this fragment.
 */
public class TravalShopFragment extends BaseMvpFragment {
    // Views are bound by TravalShopFragment_ViewBinding
    RecyclerView recyclerView;
    SwipeRefreshLayout swp;
    TextView tv_trs;
    LinearLayout llayout;
    TextView tv_chose_area;
    Unbinder unbinder;
    /**
     * Filled by both fetch methods; its click callback looks items up by position in data, so the
     * two are set together.
     */
    private CommonRecyclerViewAdapter<ShopBean.DataBean> commonRecyclerViewAdapter;
    /**
     * Replaced only by a reply with at least one item; item clicks read the product id from here.
     */
    private ArrayList<ShopBean.DataBean> data;
    ArrayList<String> strings = new ArrayList<>();


    /**
     * Key under which newInstance stores its argument in the fragment's arguments Bundle.
     */
    private static final String TEST_KET = "TEST_KEY";
    private static final int REQUEST_CODE_PICK_CITY = 0;

    public TravalShopFragment() {
        // Required empty public constructor
    }

    public static TravalShopFragment newInstance(String test) {
        TravalShopFragment fragment = new TravalShopFragment();
        Bundle args = new Bundle();
        args.putString(TEST_KET, test);
        fragment.setArguments(args);
        return fragment;
    }

    private MainActivity mainActivit;
    /**
     * adcode returned by the city chooser; in area mode a refresh fetches only once this is
     * non-null.
     */
    private String citycode;
    /**
     * true selects the full list and false the citycode list; it starts true, so the first load
     * and early refreshes use the full list.
     */
    private boolean isDefaule=true;//是否默认状态

    /**
     * 初始化视图和事件
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, true, R.mipmap.back, "旅游商城", -1, "", "商品订单");
        // The spinner is shown before the first fetch; each fetch callback turns it off.
        swp.setRefreshing(true);
        // Two products per row, scrolling vertically.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);//设置排列方式
        recyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter<ShopBean.DataBean>(getContext(), R.layout.item_main_shop,
                new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        Intent intent = new Intent(getActivity(), TravalShopDetailActivity.class);
                        // The id is sent as a String extra; position indexes data, the list last
                        // handed to the adapter.
                        intent.putExtra("shopId", data.get(position).getId() + "");
                        startActivity(intent);
                    }
                },
                new CommonRecyclerViewAdapter.ItemBinder<ShopBean.DataBean>() {

                    @Override
                    public void bindData(ShopBean.DataBean dataBean, View view) {
                        ((TextView) view.findViewById(R.id.tv_content_shop)).setText(dataBean.getName());
                        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + dataBean.getPrice());
                        ((TextView) view.findViewById(R.id.tv_guige)).setText(dataBean.getWeight() + "g");
                        ImageView iv_pic_header = view.findViewById(R.id.iv_pic_header);
                        // A null or empty image URL skips Glide, so the ImageView is cleared.
                        if (dataBean.getImage() != null && !dataBean.getImage().equals("")) {
                            Glide.with(getContext())
                                    .load(dataBean.getImage())
                                    .into(iv_pic_header);
                        } else {
                            // A recycled item view would otherwise keep the previous product's
                            // picture.
                            iv_pic_header.setImageDrawable(null);
                        }
                    }
                });
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        // The first load is the full list, since isDefaule starts true.
        getShopAllItem();
        swp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swp.setRefreshing(true);
                // The fetch runs 1000 ms later; the Handler posts to the main thread's Looper
                // because onRefresh is called there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isDefaule){
                            getShopAllItem();
                        }else{
                            if(citycode!=null){
                                getShopAreaShop();
                            }
                        }
                    }
                }, 1000);
            }
        });


    }

    /**
     * 获取城市所有的商品
     */
    private void getShopAllItem() {
        // swp is null-checked because unbind in onDestroyView nulls it and the reply can arrive
        // after that.
        ApiService.getShopList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (swp != null)
                    swp.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopBean mShopBean = JsonUtils.jsonObject(response, ShopBean.class);
                    // Only code "200", compared as a String, changes the grid; any other code
                    // leaves the shown items but still stops the spinner, and a null code throws
                    // into the catch below.
                    if (mShopBean != null && mShopBean.getCode().equals("200")) {
                        if (mShopBean.getData() != null && mShopBean.getData().size() > 0) {
                            // Raw cast of the returned list; a list of another type throws
                            // ClassCastException into the catch.
                            data = (ArrayList) mShopBean.getData();
                            commonRecyclerViewAdapter.setDataSource(data);
                        } else {
                            // A missing or empty item list passes null to the adapter instead of a
                            // list, while data keeps its previous value.
                            commonRecyclerViewAdapter.setDataSource(null);
                        }
                    }
                    swp.setRefreshing(false);
                }catch (Exception e){
                    // Parse failures are only logged; the grid keeps whatever it showed before.
                    e.printStackTrace();
                    if (swp != null)
                        swp.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Same reply handling as getShopAllItem, but asks only for products of the area whose adcode
     * is in citycode.
     */
    private void getShopAreaShop() {
        ApiService.getShopListByArea(citycode,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (swp != null)
                    swp.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopBean mShopBean = JsonUtils.jsonObject(response, ShopBean.class);
                    if (mShopBean != null && mShopBean.getCode().equals("200")) {
                        if (mShopBean.getData() != null && mShopBean.getData().size() > 0) {
                            data = (ArrayList) mShopBean.getData();
                            commonRecyclerViewAdapter.setDataSource(data);
                        } else {
                            commonRecyclerViewAdapter.setDataSource(null);
                        }
                    }
                    swp.setRefreshing(false);
                }catch (Exception e){
                    e.printStackTrace();
                    if (swp != null)
                        swp.setRefreshing(false);
                }
            }
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields and click handlers to the inflated view; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields and detaches the click listeners, which is why the network
        // callbacks null-check swp.
        unbinder.unbind();
    }

    @Override
    protected BasePresenter registrPresenter() {
        // No presenter; this fragment calls ApiService itself.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_traval_shop;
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
    protected void onEventComming(EventCenter eventCenter) {

    }
    @Override
    protected void onFirstUserVisible() { }

    @Override
    protected void onUserVisible() { }

    @Override
    protected void onUserInvisible() { }

    /**
     * Called by the binding class for tv_trs, llayout, left_iv and right_tv; llayout opens the
     * city chooser with request code 150, the code onActivityResult matches.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_trs:
                startActivity(new Intent(getActivity(), TransCouponGoActivity.class));
                break;
            case R.id.llayout:
                startActivityForResult(new Intent(getContext(), CityChoseActivity.class), 150);
                break;
            case R.id.right_tv:
                readyGo(AllOrderShopActivity.class);
                break;
            case R.id.left_iv:
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 150 with RESULT_OK is handled; a cancelled chooser or any other code
        // changes nothing.
        switch (requestCode) {
            case 150:
                if(resultCode == Activity.RESULT_OK){
                    String str = data.getStringExtra("name");
                    String adcode = data.getStringExtra("adcode");
                    // Only an empty name together with an empty adcode returns to the full list,
                    // restoring App.citys from App.city and resetting the label; if just one of
                    // them is empty, the else branch still runs and selects area mode.
                    if(str.equals("")&&adcode.equals("")){
                        isDefaule = true;
                        App.citys = App.city;
                        getShopAllItem();
                        tv_chose_area.setText("选择区域");
                    }else{
                        isDefaule = false;
                        // The label shows the "当前选择：" prefix followed by the chosen name.
                        tv_chose_area.setText("当前选择："+str);
                        citycode = adcode;
                        App.citys = str;
                        getShopAreaShop();
                    }
                }
                break;
        }
    }

}
