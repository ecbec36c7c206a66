/*
 * Shows a rating sheet where the user picks a star level, chooses quick-comment tags from a grid
 * and writes free text, then posts the rating for an order. Each click on the star view reloads
 * the tag list for the current level from getListDetails and clears any tags chosen before.
 * Tapping a grid cell toggles it and stores its id on the cell. Submit joins those ids and sends
 * them through submitPj with the order id, score and text, closing on success. All requests go
 * into one CompositeSubscription, which dismiss cancels, and setOrderId has to be called before
 * submitting.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.viewforscrollview.CustomGridView;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.CommonPjAdapter;
import com.torvira.youe.ui.widgets.StarView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PingJia extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {

    private CustomGridView gridView;
    private StarView mStarView;
    private EditText etPJ;
    private Button submit;

    private CommonPjAdapter mCommonPjAdapter;
    private ArrayList<CommonListOrListBean> infoList = new ArrayList<>();
    private String orderId;
    private ArrayList<TextView> tvList = new ArrayList<>();
    private TextView mTxtLevel;

    /**
     * Labels for levels 1 to 5, read by updateLevel at index level minus one.
     */
    private String[] levelTxt = {"一塌糊涂", "不尽人意", "有待提高", "仍需改善", "无可挑剔"};

    /**
     * 取消任务订阅
     */
    public void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // an unsubscribed composite would cancel everything added later
            mCompositeSubscription = null;
        }
    }

    /**
     * 添加 任务订阅
     */
    protected void addSubscribe(Subscription subscription) {
        // Creates the composite lazily, so requests made after dismiss has cleared it are still
        // tracked.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected CompositeSubscription mCompositeSubscription;


    Context context;

    /**
     * Delegates to the three-argument constructor, which sets context before init uses it; the
     * assignment after it repeats the same value.
     */
    public PingJia(Context context) {
        this(context, null);
        this.context = context;
    }

    public PingJia(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public PingJia(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private View inflate;

    /**
     * Builds the view, wires the clicks and starts at five stars, so the first tag load fetches
     * the level-five list before the user touches anything.
     */
    private void init() {
        inflate = LayoutInflater.from(context).inflate(R.layout.activity_wait_evaluate, null, false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        this.setContentView(inflate);
        initView();
        ButterKnife.bind(inflate);
        initEvent();

        this.setAnimationStyle(R.style.GiftPopupAnimation);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        mStarView.setCanSelected(true);
        mStarView.setLevel(5);
        mStarView.setOnButtonClickListener(new StarView.onButtonClickListener() {
            @Override
            public void onClick(View v) {
                getListInfo();
            }
        });

        // The adapter shares infoList, so getListInfo refills that list in place and only needs to
        // notify.
        gridView.setOnItemClickListener(this);
        mCommonPjAdapter = new CommonPjAdapter(context);
        mCommonPjAdapter.setData(infoList);
        gridView.setAdapter(mCommonPjAdapter);
        getListInfo();
    }


    private void updateLevel(int level) {
        // Example: level 3 shows levelTxt[2]. A level of 0, or anything above 5, clears the label
        // instead of indexing out of range.
        mTxtLevel.setText((level > 0 && level <= 5) ? levelTxt[level - 1] : "");
    }

    private void initEvent() {
        submit.setOnClickListener(this);
    }

    private void initView() {
        mStarView = (StarView) inflate.findViewById(R.id.starView);
        gridView = (CustomGridView) inflate.findViewById(R.id.gridView);
        etPJ = (EditText) inflate.findViewById(R.id.et_pj);
        submit = (Button) inflate.findViewById(R.id.submit);
        mTxtLevel = (TextView) inflate.findViewById(R.id.txt_evaluate_star);
    }


    /***
     * 获取评价类型数据
     */
    private void getListInfo() {
        // Updates the label before the request so it follows the stars at once, then asks for the
        // tags of the current level.
        updateLevel(mStarView.getLevel());
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create()
                .getListDetails("0", "7", "", mStarView.getLevel() + ""), new RxSubscriber<List<CommonListOrListBean>>(context) {
            @Override
            protected void _onNext(List<CommonListOrListBean> listBean) {
                // Tags of the previous level are dropped and their cells deselected, because
                // tvList holds views whose ids came from the old list.
                if (infoList != null) {
                    infoList.clear();
                }
                if (tvList != null) {
                    for (TextView txt : tvList) {
                        txt.setSelected(false);
                    }
                    tvList.clear();
                }

                infoList.addAll(listBean);
                mCommonPjAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.toast(context, message);
            }
        }));
    }

    @Override
    public void dismiss() {
        // Hides the keyboard while etPJ is still attached. It then closes the sheet and cancels
        // any pending tag load or submit, so no callback runs against the closed sheet.
        hideInputMethod();
        super.dismiss();
        unSubscribe();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView textView = (TextView) view.findViewById(R.id.text);
        // Stores the clicked bean's id on the cell so submit can read ids straight from the
        // selected views. The view's selected flag is the only record of the toggle.
        textView.setTag(infoList.get(position).getId());
        if (textView.isSelected()) {
            textView.setSelected(false);
            tvList.remove(textView);
        } else {
            textView.setSelected(true);
            // tvList keeps tap order, which is the order the ids are later joined in.
            tvList.add(textView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void hideInputMethod() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive())
            inputManager.hideSoftInputFromWindow(etPJ.getWindowToken(), 0);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private void submit() {
        // A zero level stops submission with a toast, and no request is sent.
        if (mStarView.getLevel() == 0) {
            ToastUtils.toast(context, "尚未对司机做出星级评价...");
            return;
        }
        // The popup closes once the rating is stored (_onNext), so the screen's reload on dismiss
        // finds it.
        hideInputMethod();

        String s = "";
        StringBuffer buffer = new StringBuffer();
        // Example: tags 12 then 30 selected build "12,30,", and the last comma is cut to give
        // "12,30". With none selected, s stays empty.
        if (tvList.size() != 0) {
            for (int i = 0; i < tvList.size(); i++) {
                buffer.append(tvList.get(i).getTag());
                buffer.append(",");
            }
            s = buffer.toString().substring(0, buffer.toString().length() - 1);
        }

        TLog.d("pingjia", "order_id:" + orderId);
        TLog.d("pingjia", "pj_score:" + mStarView.getLevel());
        TLog.d("pingjia", "cy_pj_id:" + s);
        TLog.d("pingjia", "evaluate:" + etPJ.getText().toString().trim());

        // Added to the composite so that dismissing mid-request cancels it. On error the sheet
        // stays open and keeps its input.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create()
                        .submitPj(orderId + "", mStarView.getLevel() + "", s, etPJ.getText().toString().trim())
                , new RxSubscriber<Object>(context) {
            @Override
            protected void _onNext(Object submitPjFrameBean) {
                ToastUtils.toast(context, "提交评价成功");
                dismiss();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.toast(context, message);
            }
        }));
    }

    /**
     * Opens the sheet at the bottom of the window that holds parent.
     */
    public void show(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
