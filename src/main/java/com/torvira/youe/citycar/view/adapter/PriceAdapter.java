/*
 * Shows a list of price entries parsed from one comma-separated string, one row per entry, with a
 * name and quantity on the left and an optional amount in yuan on the right. The constructor
 * builds the list once, and each bind re-parses its entry by splitting on dashes.
 */
package com.torvira.youe.citycar.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.github.cytetec.library.utils.MoneyUtil;
import com.torvira.youe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private String unit;
    private List<String> mList;


    /**
     * An empty prices string still gives a one-item list, so one row is shown with both texts
     * blank.
     */
    public PriceAdapter(Context context, String prices, String unit) {
        this.mContext = context;
        this.unit = unit;
        if (prices.contains(",")) {
            mList = Arrays.asList(prices.split(","));
        } else {
            mList = new ArrayList<>();
            mList.add(prices);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return ViewHolder.create(mContext, R.layout.item_price, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        String price = mList.get(i);
        TextView txtLeft = viewHolder.itemView.findViewById(R.id.txt_left);
        TextView txtRight = viewHolder.itemView.findViewById(R.id.txt_right);
        // Both texts are cleared first because rows are recycled, so an entry that matches no
        // format shows blank rather than the previous row's text.
        txtLeft.setText("");
        txtRight.setText("");
        // 每项格式：名称-数量[-价格] 或 起-止-数量-价格
        if (price.contains("-") && price.split("-").length >= 2) {
            String[] split = price.split("-");
            // With unit "km", "Night-5" shows "Night（5km）" and "Night-5-12.5" also puts the
            // formatted 12.5 plus 元 on the right; four or more parts such as "0-10-5-20" show
            // "0-10（5km）" and 20.
            if (split.length == 2) {
                txtLeft.setText(split[0] + "（" + split[1] + unit + "）");
            } else if (split.length == 3) {
                txtLeft.setText(split[0] + "（" + split[1] + unit + "）");
                // Double.parseDouble throws NumberFormatException if the amount part is not
                // numeric.
                txtRight.setText(MoneyUtil.MoneyFomatWithTwoPoint(Double.parseDouble(split[2])) + "元");
            } else {
                txtLeft.setText(split[0] + "-" + split[1] + "（" + split[2] + unit + "）");
                txtRight.setText(MoneyUtil.MoneyFomatWithTwoPoint(Double.parseDouble(split[3])) + "元");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
