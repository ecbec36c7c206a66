/*
 * Shows a row of text tabs built from OpenSortBean types and highlights the tab whose text equals
 * selectedTypeTxt. setData turns each bean's type into display text through
 * ViewUtils.getTxtFromType and redraws. A tap stores that tab's text as the selection, redraws
 * every tab, then passes the text and position to the listener. Selection is matched by text, so
 * two types that map to the same text would both appear selected.
 */
package com.torvira.youe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.OpenSortBean;
import com.torvira.youe.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MainTabAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<String> mDatas;
    private OnItemClickListeners mOnItemClickListeners;
    private Context mContext;
    /**
     * Starts empty, so no tab is selected at first unless a type maps to empty text.
     */
    private String selectedTypeTxt = "";

    public MainTabAdapter(OnItemClickListeners onItemClickListeners, Context context) {
        this.mOnItemClickListeners = onItemClickListeners;
        mContext = context;
    }

    public void setData(ArrayList<OpenSortBean> openCarType) {
        // The existing list is cleared and reused so that old tabs do not remain. A null or empty
        // input leaves zero tabs.
        if (mDatas != null) {
            mDatas.clear();
        } else {
            mDatas = new ArrayList<String>();
        }
        if (openCarType != null && openCarType.size() > 0) {
            for (OpenSortBean bean : openCarType) {
                mDatas.add(ViewUtils.getTxtFromType(bean.type));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects a tab by its display text without a tap; the text must match what getTxtFromType
     * produced for a tab to light up.
     */
    public void setSelectedTypeTxt(String txt) {
        selectedTypeTxt = txt;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_tab, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        TextView tab = (TextView) holder.getView(R.id.txt_tab);
        final String str = mDatas.get(position);
        // Every row sets its selected state explicitly, so a recycled view never keeps an old
        // highlight.
        if (str.equals(selectedTypeTxt)) {
            tab.setSelected(true);
        } else {
            tab.setSelected(false);
        }
        tab.setText(str);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored and redrawn before the listener runs, so the listener
                // sees the new selection already in place.
                selectedTypeTxt = str;
                notifyDataSetChanged();
                mOnItemClickListeners.onItemClick(holder, str, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

}
