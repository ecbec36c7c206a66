/*
 * Bottom popup offering a grid of pricing options, each showing a farthest distance and a top
 * amount taken from a MarkUpItem. One index, current, is shared by the constructor, the grid's
 * item clicks, the progress bar and the confirm button. The constructor points it at the first
 * enabled item, and a click moves it and redraws. Confirm reports that item's dispatch, money,
 * default distance and added distance as strings to the listener. A null or empty list shows a
 * no-data text instead of the grid.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.MarkUpItem;

import java.util.List;

public class SpecialQuickOrderPopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    private List<MarkUpItem> list;
    private TextView btnCancel, btnConfirm;

    public void setListener(InsteadListener listener) {
        this.listener = listener;
    }

    private InsteadListener listener;
    private int spanCount = 4;
    private ProgressBar progressBar;
    /**
     * Index of the selected item; it stays 0 if every item is disabled.
     */
    private int current = 0;

    private RelativeLayout rlQuickList;
    private TextView tvQuickNoData;

    public SpecialQuickOrderPopup(Context context, List<MarkUpItem> list) {
        super(context);
        this.context = context;
        this.list = list;
        if(null!=list){
            for (int k = 0; k < list.size(); k++) {
                // Only an item with disable equal to 0 can be preselected, and the first such item
                // wins.
                if(list.get(k).getDisable() ==0 ){
                    current = k;
                    break;
                }
            }
        }
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.popup_quick_order, null);
        RecyclerView rvList = view.findViewById(R.id.rv_quick_order_list);
        btnCancel = view.findViewById(R.id.tvCancel);
        btnConfirm = view.findViewById(R.id.tvConfirm);
        progressBar = view.findViewById(R.id.popup_quick_progress);
        rlQuickList = view.findViewById(R.id.rlQuickList);
        tvQuickNoData = view.findViewById(R.id.tvQuickNoData);
        initDataShow(rvList);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);


        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Touches outside dismiss the popup, which shows the semi-opaque black background set
        // below.
        setOutsideTouchable(true);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        setBackgroundDrawable(new ColorDrawable(0xAA000000));
    }


    private void initDataShow(RecyclerView recyclerView) {
        if(null==list || list.size()==0){
            rlQuickList.setVisibility(View.GONE);
            tvQuickNoData.setVisibility(View.VISIBLE);
        }else{
            rlQuickList.setVisibility(View.VISIBLE);
            tvQuickNoData.setVisibility(View.GONE);
            // The position bar appears only when there is more than one option to choose between.
            if(list.size()>1){
                progressBar.setVisibility(View.VISIBLE);
                setProgressBar(current);
            }else{
                progressBar.setVisibility(View.GONE);
            }
            // The column count is the item count capped at spanCount, so 3 items give 3 columns
            // and 6 items give 4.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(list != null && list.size() <= spanCount ? list.size() : spanCount, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setAdapter(new BaseQuickAdapter<MarkUpItem, BaseViewHolder>(R.layout.item_quick_order, list) {
                @Override
                protected void convert(final BaseViewHolder helper, MarkUpItem item) {
                    TextView itemText = helper.getView(R.id.txtItemQuickOrder);
                    itemText.setText(TextUtils.concat("最远" + item.getDispatch() + "公里\n最多" + item.getMoney() + "元"));
                    // Disabled items are drawn disabled, and a disabled view does not run its
                    // click listener on touch, so they cannot become current.
                    itemText.setEnabled(item.getDisable() == 0);
                    // The selected state marks the current item; notifyDataSetChanged below
                    // rebinds every row, so the previous one is cleared.
                    itemText.setSelected(helper.getAdapterPosition() == current);
                    itemText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (helper.getAdapterPosition() != current) {
                                current = helper.getAdapterPosition();
                                notifyDataSetChanged();
                                setProgressBar(current);
                            }
                        }
                    });
                }
            });
        }
    }

    private void setProgressBar(int pos) {
        // Places the bar at the middle of the chosen item's equal share of 100, ceil(100/n*(pos+1)
        // - 100/n/2). With 4 items and pos 1 this is ceil(50 - 12.5) = 38; with 3 items and pos 0
        // it is ceil(33.3 - 16.7) = 17.
        int progress = (int) Math.ceil(100.0 / (double) list.size() * (pos + 1) - 100.0 / list.size() / 2);
        progressBar.setProgress(progress);
        // Secondary progress takes the remainder, so both values sum to 100.
        progressBar.setSecondaryProgress(100 - progress);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // Confirm reports only when a listener is set and the list has items, but it
                // dismisses either way.
                if (null != listener && list.size() > 0) {
                    listener.instead(list.get(current).getDispatch() + "", list.get(current).getMoney() + "",list.get(current).getDefaultDis()+"",list.get(current).getAddDis()+"");
                }
                dismiss();
                break;
        }
    }


    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    public interface InsteadListener {
        void instead(String miles, String money,String defaultDis,String addDis);
    }

}
