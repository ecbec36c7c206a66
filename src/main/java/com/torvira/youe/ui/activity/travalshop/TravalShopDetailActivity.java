/*
 * Shows one travel-shop product. init reads the "shopId" extra, sets up a banner and two
 * non-scrolling lists, then asks ApiService for the product detail. From the reply it fills the
 * banner, title, price, weight, rich-text introduction, promotions and one review. The parsed data
 * and product are kept in fields, so the quantity popup opened from the cart or buy button can
 * read stock and price from them. Adding to the cart posts through ApiService, while buying starts
 * OrderConfirmActivity with the product's details as extras.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.BaseCode;
import com.torvira.youe.api.ShopDetailBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.ui.widgets.popupwindow.ShopPopUpwindow;
import com.torvira.youe.util.JsonUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zzhoujay.richtext.RichText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 旅行社 商品详情
 */

public class TravalShopDetailActivity extends MyBaseActivity {

    /**
     * These view fields are assigned by TravalShopDetailActivity_ViewBinding's constructor and set
     * back to null by its unbind.
     */
    FrameLayout flBack;
    TextView tvTitle;
    ImageView ivIcon;
    FrameLayout flShopcar;
    /**
     * Found by id in init rather than by the binding, so it is non-null only once init has run.
     */
    private Banner banner;
    TextView tvTitleContent;
    RecyclerView rvYouhui;
    CircleImageView ivHead;
    RecyclerView rvShopitem;
    RecyclerView rc_img;
    TextView tv_seeall;
    TextView tvPrice;
    TextView tvModer;
    TextView tvComnumber;
    TextView tvNiame;
    TextView tvContent;
    TextView ivTime;
    TextView tvIntro;
    Button btIncar;
    Button btBug;
    TextView tv_youhuiinfo;
    LinearLayout ll_sum;
    /**
     * Banner image URLs, cleared and refilled from the product's comma-separated photo string on
     * each successful reply.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Quantity chosen in the popup. showShopDialog resets it to 1, the plus button raises it only
     * while it is below the stock count, and the minus button lowers it only while it is above 1.
     */
    int number = 1;

    @Override
    protected void init() {
        tvTitle.setText("商品详情");

        banner = (Banner) findViewById(R.id.banner);
        // Banner entries are the URL strings from arrayList, and Glide loads each one into the
        // banner's image view.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        banner.setBannerStyle(1);

        // Vertical scrolling and nested scrolling are turned off so the promotion list does not
        // scroll by itself inside the page.
        rvYouhui.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvYouhui.setNestedScrollingEnabled(false);
        rvYouhui.setHasFixedSize(true);
        rvYouhui.setFocusable(false);

        // Each promotion row shows only the promotion's name in tv_uyouhu, and taps do nothing.
        // The adapter starts empty and gets its rows from the detail reply.
        CommonRecyclerViewAdapter recyclerViewAdapter = new CommonRecyclerViewAdapter<ShopDetailBean.DataBean.PromotionBean>(this, R.layout.item_shop_youhui, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }
        }, new CommonRecyclerViewAdapter.ItemBinder<ShopDetailBean.DataBean.PromotionBean>() {
            @Override
            public void bindData(ShopDetailBean.DataBean.PromotionBean itemModel, View view) {

                TextView textView = (TextView) view.findViewById(R.id.tv_uyouhu);
                textView.setText(itemModel.getName());
            }
        });
        rvYouhui.setAdapter(recyclerViewAdapter);

        // Review pictures sit in a grid of four per row, with the same scrolling limits as the
        // promotion list. For example, six images fill one row and two cells of the next.
        rc_img.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rc_img.setNestedScrollingEnabled(false);
        rc_img.setHasFixedSize(true);
        rc_img.setFocusable(false);

        CommonRecyclerViewAdapter imgAdapter = new CommonRecyclerViewAdapter<String>(this, R.layout.item_shop_pic, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
            }
        }, new CommonRecyclerViewAdapter.ItemBinder<String>() {
            @Override
            public void bindData(String itemModel, View view) {

                ImageView productImge = (ImageView) view.findViewById(R.id.iv);
                // A null or empty URL leaves the cell's image view unchanged.
                if (itemModel != null && !itemModel.equals("")) {
                    Glide.with(getApplicationContext()).load(itemModel).into(productImge);
                }
            }
        });
        rc_img.setAdapter(imgAdapter);

        // Kept in a field because the see-all handler and addShopCar reuse it.
        shopId = getIntent().getStringExtra("shopId");
        ApiService.getShopDetail(shopId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopDetailBean shopBean = JsonUtils.jsonObject(response, ShopDetailBean.class);
                    // Only a reply whose code is "200" and that carries data fills the screen; any
                    // other reply changes nothing.
                    if (shopBean != null && shopBean.getCode().equals("200") && shopBean.getData() != null) {

                        // Stored so that showShopDialog can later read stock and price.
                        data = shopBean.getData();
                        if (data.getProduct() != null) {
                            product = data.getProduct();
                            //添加banner图片
                            if (product.getPhoto() != null && !product.getPhoto().equals("")) {
                                arrayList.clear();
                                String photoString = product.getPhoto();
                                // A comma-separated photo string becomes several banner images, so
                                // "a.jpg,b.jpg" gives two; a string without a comma becomes one
                                // image.
                                if (photoString.contains(",")) {
                                    String[] split = photoString.split(",");
                                    for (String imgpath:split) {
                                        arrayList.add(imgpath);
                                    }
                                } else {
                                    arrayList.add(photoString);
                                }
                                // The banner is given images and started only when the photo
                                // string is non-empty.
                                banner.setImages(arrayList);
                                banner.start();
                            }
                            //添加标题内容
                            tvTitleContent.setText(product.getName());
                            //添加价格
                            tvPrice.setText("\u00A5" + product.getPrice());
                            //添加重量
                            tvModer.setText(product.getWeight() + "g");
                            //添加详情
                            if (product.getIntroduction() != null) {
                                // RichText renders the formatted introduction into tvIntro.
                                initIntroduce(product.getIntroduction());
                            }
                            // The review count is shown in brackets, so 12 reads "(12)".
                            tvComnumber.setText("(" + data.getCount() + ")");
                        }

                        //添加优惠
                        if (data.getPromotion() != null && data.getPromotion().size() > 0) {
                            promotion = (ArrayList<ShopDetailBean.DataBean.PromotionBean>) data.getPromotion();
                            // The reply's promotion list becomes the adapter's rows.
                            recyclerViewAdapter.setDataSource(promotion);
                        } else {
                            // With no promotions the list is hidden and a points note is shown
                            // instead. The (int) cast drops any fraction, so 12.9 points reads as
                            // 12.
                            rvYouhui.setVisibility(View.GONE);
                            tv_youhuiinfo.setText("购买成功后可获得" + (int) product.getReturnPoint() + "积分");
                            tv_youhuiinfo.setVisibility(View.VISIBLE);
                        }


                        //评论
                        if (data.getReview() != null) {
                            // The review block is made visible whenever the reply carries a
                            // review.
                            ll_sum.setVisibility(View.VISIBLE);
                            ShopDetailBean.DataBean.ReviewBean reviewBean = data.getReview();
                            if (reviewBean != null) {
                                tvContent.setText(reviewBean.getContent());
                                ivTime.setText(reviewBean.getCreatedDate());
                                String image = reviewBean.getImage();
                                // A new list is made for each reply. Review image URLs are split
                                // on commas the same way as the banner photos.
                                img = new ArrayList<>();
                                if (image != null && !image.equals("")) {
                                    if (image.contains(",")) {
                                        String[] rs = image.split(",");
                                        for (int i = 0; i < rs.length; i++) {
                                            img.add(rs[i]);
                                        }
                                    } else {
                                        img.add(image);
                                    }
                                    // The picture grid is updated only when the review has images.
                                    imgAdapter.setDataSource(img);
                                }
                                if (reviewBean.getMember() != null) {
                                    String nickName = reviewBean.getMember().getNickName();
                                    //是否有头像
                                    if (reviewBean.getMember().getHead() != null) {
                                        String headA = reviewBean.getMember().getHead();
                                        Glide.with(getApplicationContext()).load(headA).into(ivHead);
                                    }
                                    //是否匿名
                                    if (reviewBean.getAnonymous()) {
                                        // An anonymous review shows only the first and last
                                        // characters of the nickname, so "Alice" becomes
                                        // "A*****e".
                                        tvNiame.setText(nickName.charAt(0) + "*****" + nickName.charAt(nickName.length() - 1));
                                    } else {
                                        tvNiame.setText(nickName);
                                    }
                                }
                            }else{
                                ll_sum.setVisibility(View.GONE);
                            }
                        }
                    }

                } catch (Exception e) {
                    // Parse or view errors are printed, and the screen keeps whatever was filled
                    // in before the error.
                    e.printStackTrace();
                }
            }
        });

    }

    private void initIntroduce(String content) {
        // Sets RichText's cache directory from this context before each render.
        RichText.initCacheDir(this);
        RichText.from(content).into(tvIntro);
    }


    @Override
    protected void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Click handler that TravalShopDetailActivity_ViewBinding attaches to the back, cart, see-all,
     * add-to-cart and buy views. Both purchase buttons open the same popup, with type "1" for the
     * cart and "2" for buying.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;

            case R.id.fl_shopcar:
                Intent intent = new Intent(getApplicationContext(), ShopCarActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_seeall:
                Intent intent1 = new Intent(getApplicationContext(), ShopCommentActivity.class);
                // The comment list gets the same product id that this screen loaded.
                intent1.putExtra("shopId", shopId);
                startActivity(intent1);
                break;
            case R.id.bt_incar:
                showShopDialog("1");

                break;
            case R.id.bt_bug:
                showShopDialog("2");

                break;
        }
    }

    private int getTextWidth() {
        // Screen width in pixels less tvIntro's left and right padding, for example 1080 − 24 − 24
        // = 1032.
        return (getResources().getDisplayMetrics().widthPixels
                - tvIntro.getPaddingLeft() - tvIntro.getPaddingRight());
    }

    /**
     * The fields below stay null until the detail reply arrives, except shopId, which init reads
     * from the intent.
     */
    private ShopPopUpwindow shopPopUpwindow;
    private ShopDetailBean.DataBean data;
    private ArrayList<String> img;
    private String shopId;
    private ShopDetailBean.DataBean.ProductBean product;
    private ArrayList<ShopDetailBean.DataBean.PromotionBean> promotion;

    /**
     * Builds a new quantity popup on each call. A type of "1" makes the confirm button add to the
     * cart; any other value makes it go to order confirmation.
     */
    public void showShopDialog(String type) {
        // Each popup starts at quantity 1, whatever was chosen last time.
        number=1;
        shopPopUpwindow = new ShopPopUpwindow(this, R.layout.pop_shop);
        View contentView = shopPopUpwindow.getContentView();

        TextView tv_addcar = (TextView) contentView.findViewById(R.id.tv_addcar);
        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        TextView tv_monder = (TextView) contentView.findViewById(R.id.tv_monder);
        ImageView tv_off = (ImageView) contentView.findViewById(R.id.tv_off);

        ImageView iv_shop = (ImageView) contentView.findViewById(R.id.iv_shop);
        TextView tv_add = (TextView) contentView.findViewById(R.id.tv_add);
        TextView tv_reduce = (TextView) contentView.findViewById(R.id.tv_reduce);
        TextView tv_number = (TextView) contentView.findViewById(R.id.tv_number);

        // Image, price and stock are filled only once the detail reply has set both product and
        // data.
        if(product != null && data != null){
            if(product.getImage() != null){
                String image = product.getImage();
                Glide.with(getApplicationContext()).load(image).into(iv_shop);
            }
            tv_price.setText("\u00A5"+product.getPrice());
            tv_monder.setText("库存:"+data.getNumber());
        }
        tv_number.setText(number+"");

        tv_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopPopUpwindow.dismiss();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raises the count only while it is below stock. With a stock of 3 it goes 1, 2,
                // 3, and the next tap shows the shortage toast.
                if(number<data.getNumber()){
                    number++;
                    tv_number.setText(number+"");
                }else{
                    Toast.makeText(TravalShopDetailActivity.this,"库存不足!",Toast.LENGTH_SHORT).show();
                }

            }
        });
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never goes below 1.
                if(number>1){
                    number--;
                    tv_number.setText(number+"");
                }
            }
        });
        if (type.equals("1")) {//购物车
            tv_addcar.setText("加入购物车");
            tv_addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is checked again on confirm because it starts at 1 even when stock
                    // is 0.
                    if(number > data.getNumber()){
                        Toast.makeText(TravalShopDetailActivity.this,"库存不足！",Toast.LENGTH_SHORT).show();
                    }else{
                        shopPopUpwindow.dismiss();
                        // The quantity is sent as the text of tv_number, which each plus or minus
                        // tap keeps equal to number.
                        addShopCar(tv_number.getText().toString());
                    }
                }
            });

        } else {
            //购物
            tv_addcar.setText("立即购买");
            tv_addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(number > data.getNumber()){
                        Toast.makeText(TravalShopDetailActivity.this,"库存不足！",Toast.LENGTH_SHORT).show();
                    }else{
                        shopPopUpwindow.dismiss();
                        Intent intent = new Intent(getApplicationContext(), OrderConfirmActivity.class);
                        intent.putExtra("income", true);
                        intent.putExtra("img",product.getImage());
                        intent.putExtra("price",product.getPrice()+"");
                        intent.putExtra("weight",product.getWeight()+"");
                        intent.putExtra("shopname",product.getName()+"");
                        intent.putExtra("id",product.getId()+"");
                        intent.putExtra("number",tv_number.getText().toString());
                        // The total is price times quantity as text, so a price of 12.5 and a
                        // quantity of 2 give "25.0".
                        intent.putExtra("allSum",product.getPrice()*Double.valueOf(tv_number.getText().toString())+"");
                        startActivity(intent);
                    }

                }
            });


        }

        // The popup is anchored to the buy button for both types.
        shopPopUpwindow.showAtBottom1(btBug);
    }

    private void addShopCar(String shopnumber) {
        // Sends the employee id held in App.mUserInfoBean, the product id and the quantity string.
        ApiService.incomCar(App.mUserInfoBean.getEmployee_id(), shopId, shopnumber, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A request failure shows a network-error toast; the popup has already been closed
                // by then.
                Toast.makeText(TravalShopDetailActivity.this, "网络错误！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Only the reply's code "200" counts as success. Other replies show no message.
                BaseCode reply = JsonUtils.jsonObject(response, BaseCode.class);
                if (reply != null && "200".equals(reply.getCode())) {
                    Toast.makeText(TravalShopDetailActivity.this, "加入购物车成功！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void buyItRight(String shopnumber) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopdetail;
    }
}
