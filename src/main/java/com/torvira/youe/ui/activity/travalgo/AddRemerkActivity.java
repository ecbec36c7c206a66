/*
 * Edits a free-text note that is passed in and returned under the "remerk" extra. init fills the
 * text box from the incoming intent and asks a DriverMesPresenter for a list of preset phrases,
 * which getMesSuccess shows as tags in a TagFlowLayout. Selecting a tag appends its text in
 * brackets to the note, and unselecting removes it again. Submit refuses an empty note; otherwise
 * it returns the trimmed text with RESULT_OK. onDestroy detaches the presenter.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvira.youe.R;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.presenter.DriverMesPresenter;
import com.torvira.youe.presenter.contract.DriverMesContract;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 添加备注信息
 */
public class AddRemerkActivity extends MyBaseActivity implements DriverMesContract.View {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.flow)
    TagFlowLayout flowLayout;

    private DriverMesPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addremerk;
    }

    @Override
    protected void init() {
        tvTitle.setText("备注信息");
        String stringExtra = getIntent().getStringExtra("remerk");
        etFeedback.setText(stringExtra);
        presenter = new DriverMesPresenter(this,this);
        presenter.getMes("0","2","");
    }

    @OnClick({R.id.fl_back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.submit:
                // Trimming first means a note of only spaces is rejected like an empty one.
                if(etFeedback.getText().toString().trim().equals("")){
                    Toast.makeText(this,"请输入备注信息！",Toast.LENGTH_SHORT).show();

                    return;
                }
                setResult(RESULT_OK,new Intent().putExtra("remerk",etFeedback.getText().toString().trim()));

                finish();
                break;
        }
    }

    /**
     * The loading, error and network callbacks of the contract do nothing on this screen.
     */
    @Override
    public void showLoading(String content) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showLoadingCar() {

    }

    @Override
    public void hideLoadingCar() {

    }

    @Override
    public void getMesSuccess(List<CommonListOrListBean> mes) {
        // Each tag is built from one item's details text, and mes also maps a selected position
        // back to that text.
        TagAdapter<CommonListOrListBean>adapter=new TagAdapter<CommonListOrListBean>(mes) {
            @Override
            public View getView(FlowLayout parent, int position, CommonListOrListBean bean) {
                TextView tv =
                        (TextView) LayoutInflater.from(getApplicationContext()).
                                inflate(R.layout.drivermes_tv, flowLayout, false);
                tv.setText(bean.getDetails());
                tv.setBackground(getResources().getDrawable(R.drawable.driver_mes_item));
                return tv;
            }
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                String item =mes.get(position).getDetails();
                // Appends the tag text in brackets: note Hi plus tag Late becomes Hi(Late).
                etFeedback.setText(etFeedback.getText().toString()+"("+item+")");
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                String item =mes.get(position).getDetails();
                // Removes every bracketed copy of the tag text, so Hi(Late) goes back to Hi.
                etFeedback.setText(etFeedback.getText().toString().replace("("+item+")",""));
            }
        };
        flowLayout.setAdapter(adapter);
    }

    @Override
    public void getMesFailed(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(this.presenter!=null) {
            // Detaches and nulls the presenter so no later call reaches it through this activity.
            this.presenter.detchView();
            this.presenter = null;
        }
    }

    @Override
    public void showL() {

    }

    @Override
    public void hideL() {

    }
}
