package com.torvira.youe.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CarMeaageBean;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.presenter.DriverMesPresenter;
import com.torvira.youe.presenter.contract.DriverMesContract;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class DriverMesFragment extends BaseMvpFragment implements DriverMesContract.View{

    EditText edt_drivermes;
    TagFlowLayout flowLayout;
    private DriverMesPresenter presenter;
    private List<CommonListOrListBean> list;
    Set<Integer> carlist = new HashSet<>();
    private String ids;
    private String tags;

    @Override
    protected BasePresenter registrPresenter() {
        return presenter = new DriverMesPresenter(mContext,this);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleLeftIVAndMidTvForLeftIvClick(R.string.give_dirver_message_title);
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null){
            String msg = extras.getString("msg","");
            edt_drivermes.setText(msg);
        }
        getMes();
    }

    //获取提供给司机的消息
    private void getMes() {
        showL();
        presenter.getMes("0","2","");
    }

    private void ForResult(CarMeaageBean carMeaageBean) {
        Intent intent = new Intent();
        intent.putExtra("CarMeaageBean",carMeaageBean);
        getActivity().setResult(56,intent);
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                hideSoft();
                break;
            case R.id.btn_msg_submit:
                if (isEmoji(edt_drivermes.getText().toString().trim())){
                    tip("不能输入emoji表情");
                    return;
                }
                submit();
                break;
        }
    }

    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(edt_drivermes.getWindowToken(), 0);
        }

        finishFragment();
    }

    private void submit() {
        Set<Integer> selectedList = flowLayout.getSelectedList();
        String editDrivermes = edt_drivermes.getText().toString();
        getids(selectedList);
        if (selectedList.size() == 0 && TextUtils.isEmpty(editDrivermes)){
            tip("需填写留言或者选择留言..");
            return;
        }
        CarMeaageBean carMeaageBean = new CarMeaageBean();
        carMeaageBean.setIds(ids);
        carMeaageBean.setTags(tags);
        carMeaageBean.setMessage(editDrivermes.trim());
        carMeaageBean.setList(carlist);

        EventCenter eventCenter = new EventCenter(1005,carMeaageBean);
        EventBus.getDefault().post(eventCenter);

        ForResult(carMeaageBean);
        finishFragment();

    }

    private void getids(Set<Integer> integers) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder tagStringBuilder = new StringBuilder();
        Iterator<Integer> iterator = integers.iterator();
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            CommonListOrListBean commonListOrListBean = list.get(next);
            stringBuilder.append(commonListOrListBean.getId()).append(",");
            tagStringBuilder.append(commonListOrListBean.getDetails()).append(",");
        }
        if (App.carMeaageBean != null){
            App.carMeaageBean.setList(carlist);
        }
        if (integers.size() > 0){
            ids =  stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
            tags =  tagStringBuilder.toString().substring(0, tagStringBuilder.toString().length() - 1);
        }
    }

    @Override
    public void getMesSuccess(List<CommonListOrListBean> list) {
        this.list = list;
        //1.初始化流式布局的标签数据(填充数据)
        TagAdapter<CommonListOrListBean> adapter = new TagAdapter<CommonListOrListBean>(list){
                @Override
                public View getView(FlowLayout parent, int position, CommonListOrListBean str) {
                    TextView tv  = (TextView) LayoutInflater.from(mContext).inflate(R.layout.drivermes_tv,flowLayout,false);
                    tv.setText(str.getDetails());
                    tv.setBackground(getResources().getDrawable(R.drawable.driver_mes_item));//设置背景图
                    return tv;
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
        if (App.carMeaageBean != null && App.carMeaageBean.getList().size() > 0){
            //回显已选中的标签
            adapter.setSelectedList(App.carMeaageBean.getList());
            adapter.notifyDataChanged();
        }
    }


    @Override
    public void getMesFailed(String message) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dirver_message;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }



    public static boolean isEmoji(String string) {
        String regEx = "[^\\u0000-\\uFFFF]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(string);
        return m.find();
    }
}
