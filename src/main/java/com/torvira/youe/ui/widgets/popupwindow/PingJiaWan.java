/*
 * Shows an already submitted rating read-only: its free text, its star level and the quick-comment
 * tags it chose. The constructor builds the view and at once requests the tag list with level
 * "-1". When the reply arrives, the bean given to setMimeTripListBean fills the text and stars and
 * picks out the tags whose ids it lists. The bean is read only in the reply callbacks, so
 * setMimeTripListBean has to run before that reply arrives. Closing through the close icon or
 * dismiss cancels the request if it is still pending.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvira.youe.R;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.StarView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PingJiaWan extends PopupWindow {

    private ImageView waitEvaluate;
    private GridView gridView;
    private TextView detailTv;
    private StarView starView;


    private Context context;
    private CommonAdapter<CommonListOrListBean> commonAdapter;
    private List<CommonListOrListBean> infoList = new ArrayList<>();
    private Subscription sub;
    private MimeTripListBean bean;

    public PingJiaWan(Context context) {
        this(context, null);
        this.context = context;
    }

    public PingJiaWan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public PingJiaWan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
        // The close icon dismisses the sheet; the stars are set unselectable in init.
        waitEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels the tag request if it is still running, so its callbacks never touch a closed
        // sheet.
        if (sub != null && !sub.isUnsubscribed()) {
            sub.unsubscribe();
        }
    }

    private void init() {
        View inflate = View.inflate(context, R.layout.popup_pingjiawan, null);
        initView(inflate);
        initPop();
        setContentView(inflate);

        // The adapter wraps infoList itself, so the reply handler adds matches to that list and
        // then notifies.
        commonAdapter = new CommonAdapter<CommonListOrListBean>(context, R.layout.item_dirver_msg, infoList) {
            @Override
            protected void convert(ViewHolder holder, CommonListOrListBean bean, int position) {
                holder.setText(R.id.text, infoList.get(position).getDetails());
            }
        };
        gridView.setAdapter(commonAdapter);
        getListInfo();
        starView.setCanSelected(false);
    }

    private void initPop() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the sheet takes no keyboard focus; it only displays data.
        this.setFocusable(false);
        this.setAnimationStyle(R.style.GiftPopupAnimation);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        this.update();
    }


    private void initView(View inflate) {
        waitEvaluate = (ImageView) inflate.findViewById(R.id.wait_evaluate_chacha);
        gridView = (GridView) inflate.findViewById(R.id.detail_grideview);
        starView = (StarView) inflate.findViewById(R.id.detail_star);
        detailTv = (TextView) inflate.findViewById(R.id.detail_tv);
    }

    private void showViews() {
        // A null evaluate shows a fixed placeholder, while an empty string is shown as it is.
        if (bean.getEvaluate() != null) {
            detailTv.setText(bean.getEvaluate());
        } else {
            detailTv.setText("未作出任何评价");
        }

        if (bean.getPj_score() != null && !TextUtils.isEmpty(bean.getPj_score())) {
            // pj_score must be numeric text, or parseInt throws. A missing or empty score shows
            // zero stars.
            starView.setLevel(Integer.parseInt(bean.getPj_score()));
        } else {
            starView.setLevel(0);
        }
    }


    /***
     * 获取评价类型数据
     */
    private void getListInfo() {
        String type = "7";
        String fid = "0";
        String level = "-1";
        String page = "";
        sub = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getListDetails(fid, type, page, level), new RxSubscriber<List<CommonListOrListBean>>(context) {
            @Override
            protected void _onNext(List<CommonListOrListBean> listBean) {
                if (bean != null) {
                    showViews();
                }

                // Keeps the tags named in cy_pj_id in that string's order. Example: "8,3", with
                // tags 3 and 8 in the reply, adds 8 then 3. An id listed twice is added twice, and
                // an id not in the reply adds nothing.
                if (bean != null && bean.getCy_pj_id() != null) {
                    String[] strings = bean.getCy_pj_id().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        for (int j = 0; j < listBean.size(); j++) {
                            if (strings[i].equals(listBean.get(j).getId() + "")) {
                                infoList.add(listBean.get(j));
                            }
                        }
                    }
                }
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // On failure the text and stars still show, but the tag grid stays empty.
                if (bean != null) {
                    showViews();
                }
            }
        });
    }


    public void setMimeTripListBean(MimeTripListBean bean) {
        this.bean = bean;
    }


    public void showAtBottom(Activity activity) {
        // Anchors to the activity's content view, so the sheet sits at the bottom of that window.
        View parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

}
