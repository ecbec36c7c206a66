/*
 * Holds ride type ids parsed from a comma-separated string, and every row shows its id with one
 * shared call state.
 */
package com.torvira.youe.citycar.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.torvira.youe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * 等待司机应答时，展示车型与呼叫状态
 * */
public class WaitOrderRideTypeAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private List<String> data;
    private boolean testStatus = false;// false 正在呼叫，true 叫车失败


    /**
     * An empty or null string leaves data null, and getItemCount then reports zero rows.
     */
    public WaitOrderRideTypeAdapter(Context context, String rideTypeIds) {
        this.mContext = context;
        if (!TextUtils.isEmpty(rideTypeIds)) {
            data = new ArrayList<>();
            if (rideTypeIds.contains(",")) {
                // The split results are copied into an ArrayList so setData can later clear and
                // refill the same list.
                data.addAll(Arrays.asList(rideTypeIds.split(",")));
            } else {
                data.add(rideTypeIds);
            }
        }
    }


    /**
     * Resets the shared state to calling, reuses or creates the list, and refreshes every row;
     * "a,b" gives two rows, and an empty string gives none.
     */
    public void setData(String rideTypeIds) {
        testStatus = false;
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        if (!TextUtils.isEmpty(rideTypeIds)) {
            if (rideTypeIds.contains(",")) {
                data.addAll(Arrays.asList(rideTypeIds.split(",")));
            } else {
                data.add(rideTypeIds);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A single flag covers every row, so all rows switch together between 正在呼叫 and 叫车失败.
     */
    public void setTestStatus(boolean status) {
        this.testStatus = status;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return ViewHolder.create(mContext, R.layout.item_special_wait_order_ride_type, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setText(R.id.txt_ride_type, data.get(i));
        viewHolder.setText(R.id.txt_ride_type_status, testStatus ? "叫车失败" : "正在呼叫");
    }

    @Override
    public int getItemCount() {
        // data is null only when the constructor got an empty string and setData has not been
        // called since.
        return data == null ? 0 : data.size();
    }
}
