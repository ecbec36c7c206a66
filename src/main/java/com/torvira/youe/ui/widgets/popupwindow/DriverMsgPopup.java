package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.torvira.youe.R;
import com.torvira.youe.model.bean.CarMeaageBean;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.HttpResult;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriverMsgPopup extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private TagFlowLayout flowLayout;
    private EditText edt_drivermes;
    private Button btnCancel, btnConfirm;
    private DiverMesPopupListener listener;
    private List<CommonListOrListBean> list;
    private String ids;
    private Set<Integer> carlist = new HashSet<>(); //本地要存储的集合id
    private String tags; //存储id对应的传给app服务器的字符串
    private CarMeaageBean msgBean;


    public DriverMsgPopup(Context context, CarMeaageBean msgBean) {
        super(context);
        initView(context, msgBean);
        getMessage(context, msgBean);
    }


    public interface DiverMesPopupListener {
        void msgListener(CarMeaageBean carMeaageBean);
    }

    public void setListener(DiverMesPopupListener listener) {
        this.listener = listener;
    }

    private void initView(Context context, CarMeaageBean msgBean) {
        this.mContext = context;
        View view = View.inflate(context, R.layout.fragment_dirver_message, null);

        edt_drivermes = view.findViewById(R.id.et_dirver_message);
        flowLayout = view.findViewById(R.id.flow);
        btnCancel = view.findViewById(R.id.btn_msg_cancel);
        btnConfirm = view.findViewById(R.id.btn_msg_submit);

        if (msgBean != null) {
            edt_drivermes.setText(msgBean.getMessage());
        }

        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //防止被弹窗遮住
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_msg_cancel:
                this.dismiss();
                break;
            case R.id.btn_msg_submit:
                if (isEmoji(edt_drivermes.getText().toString().trim())) {
                    Toast.makeText(mContext, "不能输入emoji表情", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
                break;
            default:
                break;
        }
    }


    private void getMessage(final Context context, final CarMeaageBean msgBean) {
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create().getListDetails("0", "2", ""),
                new RxSubscriber<HttpResult<List<CommonListOrListBean>>>(context) {
                    @Override
                    protected void _onNext(HttpResult<List<CommonListOrListBean>> result) {
                        DriverMsgPopup.this.list = result.getRes();
                        TagAdapter<CommonListOrListBean> adapter = new TagAdapter<CommonListOrListBean>(result.getRes()) {
                            @Override
                            public View getView(final FlowLayout parent, final int position, CommonListOrListBean info) {
                                TextView textView = (TextView) LayoutInflater.from(mContext)
                                        .inflate(R.layout.drivermes_tv, flowLayout, false);
                                textView.setText(info.getDetails());
                                textView.setBackground(mContext.getResources().getDrawable(R.drawable.driver_mes_item));
                                return textView;
                            }

                            @Override
                            public void onSelected(int position, View view) {
                                super.onSelected(position, view);
                                carlist.add(position);
                            }

                            @Override
                            public void unSelected(int position, View view) {
                                super.unSelected(position, view);
                                carlist.remove(position);
                            }

                        };
                        flowLayout.setAdapter(adapter);
                        if (msgBean != null) {
                            if (msgBean.getList().size() > 0) {
                                adapter.setSelectedList(msgBean.getList());
                                adapter.notifyDataChanged();
                            }
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void submit() {
        Set<Integer> set = flowLayout.getSelectedList();
        String message = edt_drivermes.getText().toString().trim();
        getids(set);
        if (set.size() == 0 && TextUtils.isEmpty(message)) {
            Toast.makeText(mContext, "需填写留言或者选择留言..", Toast.LENGTH_SHORT).show();
            return;
        }
        CarMeaageBean carMeaageBean = new CarMeaageBean();
        carMeaageBean.setIds(ids);
        carMeaageBean.setTags(tags);
        carMeaageBean.setMessage(message.trim());
        carMeaageBean.setList(carlist);
        listener.msgListener(carMeaageBean);
        hideSoft(edt_drivermes);
        this.dismiss();
    }

    private void hideSoft(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void getids(Set<Integer> sets) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (int t : sets) {
            CommonListOrListBean info = list.get(t);
            sb.append(info.getId());
            sb.append(",");
            sb2.append(info.getDetails());
            sb2.append(",");
        }
        if (sets.size() > 0) {
            ids = sb.toString().substring(0, sb.toString().length() - 1);
            tags = sb2.toString().substring(0, sb2.toString().length() - 1);
        }
    }

    public void show(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean isEmoji(String source) {
        Pattern pattern = Pattern.compile("[^\\u0000-\\uFFFF]");
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
    }

}
