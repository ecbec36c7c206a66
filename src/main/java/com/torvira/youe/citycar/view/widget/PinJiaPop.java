/*
 * Shows the rating form as a bottom popup. Star clicks reload the tag grid for the chosen level,
 * tapping a tag toggles it, and submit posts the stars, the chosen tags and the comment, then
 * closes. Every network call goes into one CompositeSubscription, which dismiss clears so that
 * replies arriving after closing are not handled.
 */
package com.torvira.youe.citycar.view.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.cytetec.library.utils.ToastUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.CommonPjAdapter;
import com.torvira.youe.ui.widgets.StarView;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Rating of a finished city-car order: 1–5 stars, the tags offered for that level and free text,
 * sent for the order given by setSpecialOrderDetailsBean.
 */
public class PinJiaPop extends PopupWindow implements AdapterView.OnItemClickListener {

    /**
     * Indexed by the star count minus one: 1 star gives the first entry, 5 stars the last.
     */
    private static final String[] LEVEL_TXT = {"一塌糊涂", "不尽人意", "有待提高", "仍需改善", "无可挑剔"};

    private final Activity activity;
    private final StarView mStarView;
    private final EditText etPJ;
    private final TextView mTxtLevel;
    private final CommonPjAdapter mCommonPjAdapter;
    /**
     * Holds the tag data shown by the grid; it is refilled in place on each level change.
     */
    private final ArrayList<CommonListOrListBean> infoList = new ArrayList<>();
    /**
     * Holds the selected tag views in the order they were tapped; submit joins their texts in that
     * order.
     */
    private final ArrayList<TextView> tvList = new ArrayList<>();
    /**
     * clear() on an RxJava CompositeSubscription unsubscribes everything it holds but leaves it
     * usable, so the popup can be shown again after dismiss.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private SpecialOrderDetailsBean specialOrderDetailsBean;

    public PinJiaPop(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_wait_evaluate, null, false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // Android versions, where setOutsideTouchable depends on it.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setAnimationStyle(R.style.GiftPopupAnimation);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);

        mStarView = (StarView) view.findViewById(R.id.starView);
        etPJ = (EditText) view.findViewById(R.id.et_pj);
        mTxtLevel = (TextView) view.findViewById(R.id.txt_evaluate_star);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        mCommonPjAdapter = new CommonPjAdapter(activity);
        mCommonPjAdapter.setData(infoList);
        gridView.setAdapter(mCommonPjAdapter);
        gridView.setOnItemClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        mStarView.setCanSelected(true);
        // Opens at 5 stars, so the load at the end of the constructor fetches the tags for level
        // 5.
        mStarView.setLevel(5);
        mStarView.setOnButtonClickListener(new StarView.onButtonClickListener() {
            @Override
            public void onClick(View v) {
                getListInfo();
            }
        });
        getListInfo();
    }

    public void setSpecialOrderDetailsBean(SpecialOrderDetailsBean specialOrderDetailsBean) {
        this.specialOrderDetailsBean = specialOrderDetailsBean;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        subscriptions.clear();
    }

    /** Shows the level's words and loads the tags of the chosen level; old selections go. */
    private void getListInfo() {
        int level = mStarView.getLevel();
        // Level 3 shows LEVEL_TXT[2]; level 0 shows empty text and so avoids an index of -1.
        mTxtLevel.setText(level > 0 ? LEVEL_TXT[level - 1] : "");
        // The chosen level is sent as text in the last argument of getListDetails.
        subscriptions.add(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create()
                .getListDetails("0", "7", "", level + ""), new RxSubscriber<List<CommonListOrListBean>>(activity) {
            @Override
            protected void _onNext(List<CommonListOrListBean> list) {
                infoList.clear();
                // Tags of the old level are unselected and forgotten before the new list replaces
                // them, so no stale tag reaches submit.
                for (TextView tv : tvList) {
                    tv.setSelected(false);
                }
                tvList.clear();
                infoList.addAll(list);
                mCommonPjAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.toast(activity, message);
            }
        }));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap flips the tag's selected state and adds it to or removes it from tvList, so
        // tapping it twice leaves nothing chosen.
        TextView tv = (TextView) view.findViewById(R.id.text);
        if (tv.isSelected()) {
            tv.setSelected(false);
            tvList.remove(tv);
        } else {
            tv.setSelected(true);
            tvList.add(tv);
        }
    }

    /** Sends stars, the chosen tags' texts joined by commas and the comment for the order. */
    private void submit() {
        // Rating with zero stars is refused with a message and no request is sent.
        if (mStarView.getLevel() == 0) {
            ToastUtils.toast(activity, "尚未对司机做出星级评价...");
            return;
        }
        StringBuilder tags = new StringBuilder();
        for (TextView tv : tvList) {
            // Joins without a leading comma: tags "A" then "B" give "A,B", and no tags give an
            // empty string.
            tags.append(tags.length() == 0 ? "" : ",").append(tv.getText().toString().trim());
        }
        // setSpecialOrderDetailsBean must be called first, and the employee and order ids must be
        // decimal integer text, since Integer.parseInt throws otherwise.
        subscriptions.add(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create()
                .assessOrder(Integer.parseInt(App.mUserInfoBean.getEmployee_id()),
                        specialOrderDetailsBean.getDriverId(),
                        Integer.parseInt(specialOrderDetailsBean.getOrderId()),
                        mStarView.getLevel(), tags.toString(), etPJ.getText().toString().trim()),
                new RxSubscriber<String>(activity) {
                    @Override
                    protected void _onNext(String s) {
                        ToastUtils.toast(activity, "评价成功");
                        // A successful submit closes the popup, and that also clears any pending
                        // subscriptions.
                        dismiss();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(activity, message);
                    }
                }));
    }
}
