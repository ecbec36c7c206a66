/*
 * Shows a bottom popup grid of icons fetched by a server call and posts the tapped icon on the
 * default EventBus. init inflates the layout, binds ChooseIconAdapter to the shared beans list and
 * starts getIconList. When the RxManager subscription delivers, beans is refilled and the grid
 * refreshed. A tap wraps the bean in an EventCenter with code 1007, posts it and dismisses the
 * popup. onDestory unsubscribes the request if it is still running, so a late result no longer
 * reaches the list.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.github.cytetec.library.eventbus.EventCenter;
import com.orhanobut.logger.Logger;
import com.torvira.youe.R;
import com.torvira.youe.base.SBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class ChooseIconPopUpwindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private GridView mGridView;
    private View mRootView;
    private Context mContext;
    private ChooseIconAdapter mAdapter;
    /**
     * Shared by the adapter and the request callback; it is cleared and refilled in place, so the
     * adapter, which stores this reference, always sees the current icons.
     */
    private List<ChooseIconBean> beans = new ArrayList<>();
    private Subscription mSub;
    private int[] demoList = new int[]{
            R.mipmap.choose_icon_house,
            R.mipmap.choose_icon_home,
            R.mipmap.choose_icon_maozi,
            R.mipmap.choose_icon_coffic,
            R.mipmap.choose_icon_daizi,
            R.mipmap.choose_icon_add,
            R.mipmap.choose_icon_feiji,
            R.mipmap.choose_icon_xiangzi,
            R.mipmap.choose_icon_ditie
    };


    public ChooseIconPopUpwindow(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        init();
    }

    public ChooseIconPopUpwindow(Context mContext) {
        // Both shorter constructors chain to the three-argument one, which sets mContext before
        // init uses it.
        this(mContext, null);

    }

    public ChooseIconPopUpwindow(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);

    }

    private void init() {
        mRootView = View.inflate(mContext, R.layout.pop_choose_icon, null);
        setContentView(mRootView);
        ButterKnife.bind(mRootView);
        mGridView = (GridView) mRootView.findViewById(R.id.gridView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.GiftPopupAnimation);
        setBackgroundDrawable(null);
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // The adapter must exist before getIconList, whose callback calls notifyDataSetChanged on
        // it.
        setAdapter();
        getIconList();

    }


    private void setAdapter() {
        mGridView.setOnItemClickListener(this);
        // The raw ArrayList cast holds because beans is created as an ArrayList.
        mAdapter = new ChooseIconAdapter(mContext, (ArrayList) beans);
        mGridView.setAdapter(mAdapter);


    }

    private void getIconList() {
        mSub = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getChooseIconList(), new RxSubscriber<List<ChooseIconBean>>(mContext) {
            @Override
            protected void _onNext(List<ChooseIconBean> iconListSuccess) {
                Logger.d("获取常用地址" +
                        "iconList" +
                        "Success=" + iconListSuccess.toString());
                // Clearing first means a repeated delivery replaces the icons rather than
                // appending to them.
                beans.clear();
                beans.addAll(iconListSuccess);
                mAdapter.notifyDataSetChanged();
                for (int i = 0; i < iconListSuccess.size(); i++) {

                }
            }

            @Override
            protected void _onError(String message) {
                // On failure the grid keeps what it had, which is nothing on the first load.
                Logger.d("获取图片icon失败");
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes beans, the same list the adapter draws from, so it matches the tapped
        // cell.
        ChooseIconBean iconBean = beans.get(position);
        EventCenter eventCenter = new EventCenter(1007, iconBean);
        //发送eventbus消息
        EventBus.getDefault().post(eventCenter);
        dismiss();
    }


    public void showAtBottom(Activity activity) {
        // Anchors the popup to the activity's content view at the bottom edge.
        showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

    }

    public void onDestory() {
        if (mSub != null && !mSub.isUnsubscribed()) {
            mSub.unsubscribe();
        }
    }

    /**
     * Each cell shows one bean's image; a view passed in by the grid is reused instead of
     * inflating a new one.
     */
    private class ChooseIconAdapter<T> extends MYBaseAdapter {

        private ArrayList<T> mDatas;
        private Context mContext;

        @Override
        public int getCount() {
            return mDatas.size();
        }

        public ChooseIconAdapter(Context mContext, ArrayList<T> data) {
            super(mContext);
            this.mContext = mContext;
            this.mDatas = data;
        }

        public ChooseIconAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(mContext, R.layout.item_pop_choose_icon_iv, null);
            }
            ImageView iv_icon = BaseViewHolder.get(view, R.id.iv_icon);
            ChooseIconBean bean = (ChooseIconBean) mDatas.get(i);
            // Beans without an img_url get no load call.
            if (bean.getImg_url() != null) {
                com.github.cytetec.library.utils.ImageLoader.load(mContext, bean.getImg_url(), iv_icon);
            }

            return view;
        }

    }

    /**
     * Holds one icon's image URL and name; toString feeds the success log above.
     */
    public class ChooseIconBean extends SBean {
        private String img_url;
        private String name;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "ChooseIconBean{" +
                    "img_url='" + img_url + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


}
