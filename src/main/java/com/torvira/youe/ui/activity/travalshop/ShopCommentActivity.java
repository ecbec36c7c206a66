/*
 * Lists every comment for one shop. init reads the shopId extra and sets up a vertical, decorated
 * list whose binder fills each row with an avatar, name, time, text and image grid. It then asks
 * ApiService.searchAllComment for the comments and hands them to the adapter when the reply code
 * is "200". getCom builds the inner adapter that loads each image URL of a row with Glide. The
 * view fields are filled by ShopCommentActivity_ViewBinding, which also routes back taps to
 * onViewClicked.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvira.youe.R;
import com.torvira.youe.api.AllCommentBean;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.citycar.view.widget.CommonDecoration;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import okhttp3.Call;

public class ShopCommentActivity extends MyBaseActivity {

    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcComment;
    private String shopId;
    /**
     * Last comment list received; after a successful load it is the adapter's data source.
     */
    private ArrayList<AllCommentBean.DataBean> data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcomment;
    }

    @Override
    protected void init() {
        tvTitle.setText("全部评论");
        // shopId comes from the launching Intent and is passed straight to the search request; a
        // missing extra gives null.
        shopId = this.getIntent().getStringExtra("shopId");
        rcComment.setLayoutManager(new LinearLayoutManager(ShopCommentActivity.this, LinearLayoutManager.VERTICAL, false));
        rcComment.addItemDecoration(new CommonDecoration(this, R.drawable.drawable_item_decoration));
        // Row clicks are ignored; only the binder below does work.
        CommonRecyclerViewAdapter<AllCommentBean.DataBean> commentAdpter
                = new CommonRecyclerViewAdapter<AllCommentBean.DataBean>(ShopCommentActivity.this, R.layout.item_comment_shop, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        }, new CommonRecyclerViewAdapter.ItemBinder<AllCommentBean.DataBean>() {
            @Override
            public void bindData(AllCommentBean.DataBean pos, View view) {
                RecyclerView rc_img = view.findViewById(R.id.rc_img);
                CircleImageView iv_head = view.findViewById(R.id.iv_head);
                TextView tv_niame = view.findViewById(R.id.tv_niame);
                TextView tv_content = view.findViewById(R.id.tv_content);
                TextView iv_time = view.findViewById(R.id.iv_time);
                // Without a member, the name and avatar views are left empty.
                tv_niame.setText("");
                // Rows are recycled, so any earlier avatar load on this view is cancelled before a
                // new one may start.
                Glide.clear(iv_head);
                if (pos.getMember() != null) {
                    if (pos.getMember().getHead() != null) {
                        String str = pos.getMember().getHead();
                        Glide.with(ShopCommentActivity.this.getApplicationContext()).load(str).into(iv_head);
                    }
                    // Anonymous comments show only the nickname's first and last character around
                    // five stars, so "abcd" becomes "a*****d"; a one-character name repeats it, so
                    // "x" becomes "x*****x".
                    if (pos.isAnonymous()) {
                        if (pos.getMember().getNickName() != null && !pos.getMember().getNickName().equals("")) {
                            String names = pos.getMember().getNickName();
                            names = names.charAt(0) + "*****" + names.charAt(names.length() - 1);
                            tv_niame.setText(names);
                        }
                    } else {
                        if (pos.getMember().getNickName() != null) {
                            tv_niame.setText(pos.getMember().getNickName());
                        }
                    }

                }

                iv_time.setText(pos.getCreatedDate());
                tv_content.setText(pos.getContent());

                // A new list per bind keeps one row's images from mixing with another's.
                ArrayList<String> strings = new ArrayList<>();
                strings.clear();
                if (pos.getImage() != null) {
                    if (!pos.getImage().equals("")) {
                        rc_img.setVisibility(View.VISIBLE);
                        // Image holds comma-separated URLs: "u1,u2" splits into two grid cells, a
                        // value without commas is one cell, and an empty or null value hides the
                        // grid.
                        if (pos.getImage().contains(",")) {
                            String[] split = pos.getImage().split(",");
                            for (int i = 0; i < split.length; i++) {
                                strings.add(split[i]);
                            }
                        } else {
                            strings.add(pos.getImage());
                        }
                        rc_img.setLayoutManager(new GridLayoutManager(ShopCommentActivity.this, 4));
                        // Each bind builds a fresh four-column grid and a new inner adapter from
                        // getCom.
                        rc_img.setAdapter(getCom(strings));
                    } else {
                        rc_img.setVisibility(View.GONE);
                    }

                } else {
                    rc_img.setVisibility(View.GONE);
                }

            }
        });
        rcComment.setAdapter(commentAdpter);
        ApiService.searchAllComment(shopId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    AllCommentBean ab = JsonUtils.jsonObject(response, AllCommentBean.class);
                    // Any code other than "200", or a body that fails to parse, leaves the list
                    // unchanged; parse exceptions are printed, not rethrown.
                    if (ab != null && ab.getCode().equals("200")) {

                        if (ab.getData() != null) {
                            data = (ArrayList<AllCommentBean.DataBean>) ab.getData();
                            commentAdpter.setDataSource(data);

                        }

                    }
                } catch (Exception se) {
                    se.printStackTrace();

                }

            }
        });

    }

    /**
     * Returns an unparameterised adapter over the given URLs; each item view loads its URL into
     * R.id.iv, and item taps do nothing.
     */
    public CommonRecyclerViewAdapter getCom(ArrayList<String> strings) {


        CommonRecyclerViewAdapter comcat = new CommonRecyclerViewAdapter<String>(ShopCommentActivity.this, R.layout.item_shop_pic, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {


            }
        }, new CommonRecyclerViewAdapter.ItemBinder<String>() {
            @Override
            public void bindData(String pos, View view) {
                ImageView imageView = view.findViewById(R.id.iv);
                Glide.with(ShopCommentActivity.this.getApplicationContext()).load(pos).into(imageView);

            }
        });
        comcat.setDataSource(strings);

        return comcat;
    }

    /**
     * Only the back view is handled here; other ids are ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fl_back) {

            finish();

        }
    }
}
