/*
 * Bottom popup for rating a trip with a star level, a grid of tag choices fetched from the server
 * for that level, a free-text box and a submit button. Init wires the views, sets five stars and
 * loads the tags. Each star click refreshes the level caption and reloads the tags, clearing any
 * tag selection. Tapping a grid cell toggles its TextView in tvList, whose stored ids are joined
 * at submit time and sent with the order id, score and trimmed text. Every request is kept in one
 * CompositeSubscription, which dismiss cancels after hiding the keyboard.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.Color;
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

public class TransferPingjia extends PopupWindow implements AdapterView.OnItemClickListener,View.OnClickListener {

    Context context;
    private View inflate;
    private TextView mTxtLevel;
    private CustomGridView gridView;
    private Button submit;
    private EditText etPJ;
    private StarView mStarView;
    /**
     * Tag beans shown by the grid; the adapter is given this same list, which is cleared and
     * refilled in place.
     */
    private ArrayList<CommonListOrListBean> infoList = new ArrayList<>();
    /**
     * Cell TextViews that are currently selected, each tagged with its bean's id by onItemClick.
     */
    private ArrayList<TextView> tvList=new ArrayList<>();
    private CommonPjAdapter mCommonPjAdapter;

    /**
     * Captions for star levels 1 to 5, indexed by level minus one.
     */
    private String[] levelTxt = new String[]{"一塌糊涂", "不尽人意", "有待提高", "仍需改善", "无可挑剔"};


    public TransferPingjia(Context context) {
        this(context, null, 0);
        this.context = context;
    }

    public TransferPingjia(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;

    }

    public TransferPingjia(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        context = mContext;
        init();
    }

    private void init() {
        inflate = LayoutInflater.from(context).inflate(R.layout.activity_wait_evaluate, null, false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setContentView(inflate);
        // Views are looked up here before initEvent and the star and grid setup below, which use
        // those fields.
        initView();
        ButterKnife.bind(inflate);
        initEvent();
        setAnimationStyle(R.style.GiftPopupAnimation);

        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);

        mStarView.setCanSelected(true);
        // Starts at full stars, so the first tag load below asks for the level 5 tags.
        mStarView.setLevel(5);
        mStarView.setOnButtonClickListener(new StarView.onButtonClickListener() {
            @Override
            public void onClick(View view) {
                getListInfo();
            }
        });
        gridView.setOnItemClickListener(this);
        mCommonPjAdapter = new CommonPjAdapter(context);
        mCommonPjAdapter.setData(infoList);
        gridView.setAdapter(mCommonPjAdapter);
        getListInfo();
    }
    private void updateLevel(int position) {
        String text = "";
        // Levels outside 1 to 5, such as 0, give an empty caption; level 3 shows 有待提高.
        if (position > 0 && position <= 5) {
            text = levelTxt[position - 1];
        }
        mTxtLevel.setText(text);
    }

    private void initEvent(){
        submit.setOnClickListener(this);
    }

    private void initView(){
        mTxtLevel = (TextView) inflate.findViewById(R.id.txt_evaluate_star);
        mStarView =  (StarView)inflate.findViewById(R.id.starView);
        gridView = (CustomGridView) inflate.findViewById(R.id.gridView);
        etPJ = (EditText)inflate.findViewById(R.id.et_pj);
        submit = (Button) inflate.findViewById(R.id.submit);
    }


    private void getListInfo() {
        updateLevel(mStarView.getLevel());
        // Loads the tags for the current star level. This runs on every star click, and each
        // response replaces the grid's contents.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getListDetails("0", "7", "", mStarView.getLevel() + ""), new RxSubscriber<List<CommonListOrListBean>>(context) {
            @Override
            protected void _onNext(List<CommonListOrListBean> list) {
                if (infoList != null) {
                    infoList.clear();
                }
                // Old selections are dropped along with the old list, because the ids they carry
                // belong to the previous level's tags.
                if(tvList!=null){
                    for(TextView tv:tvList){
                        tv.setSelected(false);
                    }
                    tvList.clear();
                }
                infoList.addAll(list);
                mCommonPjAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.toast(context, message);
            }

        }));
    }



    protected CompositeSubscription mCompositeSubscription;

    public void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // 已取消的容器不能再添加订阅，下次使用时重新创建
            mCompositeSubscription = null;
        }
    }

    /**
     * Collects every request this popup makes so that dismiss can cancel any still running.
     */
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }


    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes away, while etPJ is still attached;
        // pending requests are cancelled afterwards.
        hideInputMethod();
        super.dismiss();
        unSubscribe();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView text=(TextView)view.findViewById(R.id.text);
        // Stores the bean id on the view so submit can read it back. A second tap on the same cell
        // deselects it and removes it from tvList.
        text.setTag(infoList.get(position).getId());
        if(text.isSelected()){
            text.setSelected(false);
            tvList.remove(text);
        }else{
            text.setSelected(true);
            tvList.add(text);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                submit();
                break;
        }
    }
    private void hideInputMethod(){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(etPJ.getWindowToken(),0);
        }
    }

    private String orderId;

    /**
     * Must be set before submit, which sends it as the order id.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private void submit() {
        // A level of zero blocks submission with a toast.
        if(mStarView.getLevel()==0){
            ToastUtils.toast(context,"尚未对司机做出星级评价...");
            return;
        }
        hideInputMethod();
        StringBuffer needReaSb=new StringBuffer();
        String pjtag = "";
        if(tvList.size()!=0) {
            for(int i=0;i<tvList.size();i++){
                needReaSb.append(tvList.get(i).getTag()).append(",");
            }
            // Drops the trailing comma, so ids 3 and 8 become 3,8; with no tags selected the value
            // stays empty.
            pjtag = needReaSb.toString().substring(0,needReaSb.toString().length()-1);
        }
        TLog.d("pingjia","order_id:"+orderId);
        TLog.d("pingjia","pj_score:"+mStarView.getLevel());
        TLog.d("pingjia","cy_pj_id:"+pjtag);
        TLog.d("pingjia","evaluate:"+etPJ.getText().toString().trim());
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().transferCreate()
                .updateCommentInfo(String.valueOf(orderId), String.valueOf(mStarView.getLevel()), pjtag, etPJ.getText().toString().trim()), new RxSubscriber<Object>(context) {
            @Override
            protected void _onNext(Object o) {
                ToastUtils.toast(context, "提交评价成功");
                // Success closes the popup, which also cancels this popup's other subscriptions.
                dismiss();
            }
            @Override
            protected void _onError(String message) {
                ToastUtils.toast(context, message);
            }
        }));

    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
