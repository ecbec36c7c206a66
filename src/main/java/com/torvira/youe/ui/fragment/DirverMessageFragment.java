/*
 * Lets the user leave a message for the driver by picking preset phrases in a grid, typing free
 * text, or both. Preset entries load from getListDetails into infoList, which the adapter
 * displays; tapping a cell toggles its selection and adds or removes that cell's TextView in
 * tvList. submit joins the selected ids and details into comma-separated strings and bundles them
 * with the typed text into a CarMeaageBean. It posts that bean on the event bus under code 1005,
 * sets activity result 56 with the same bean, and closes the fragment. onViewClicked instead hides
 * the keyboard and finishes the activity through a Handler message.
 */
package com.torvira.youe.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.CommonUtils;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CarMeaageBean;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.DirverMsgAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class DirverMessageFragment extends BaseMvpFragment implements AdapterView.OnItemClickListener {

    GridView mGridView;

    EditText etMsg;

    /**
     * Preset entries in grid order, so positions from onItemClick index into this list; entries
     * are only appended, never cleared.
     */
    private ArrayList<CommonListOrListBean> infoList = new ArrayList<>();
    /**
     * Selected cell views in tap order; each one carries its entry id in the auto-link mask and
     * its details in the tag, both set in onItemClick.
     */
    private ArrayList<TextView> tvList = new ArrayList<>();
    private DirverMsgAdapter mDirverMsgAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dirver_message;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        try {
            initTitleLeftIVAndMidTvForLeftIvClick(R.string.give_dirver_message_title);
            mDirverMsgAdapter = new DirverMsgAdapter(mContext);
            mDirverMsgAdapter.setData(infoList);
            mGridView.setAdapter(mDirverMsgAdapter);
            mGridView.setOnItemClickListener(this);
            mGridView.setFocusable(false);
            getListInfo();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getListInfo() {
        // The loading indicator is hidden in both callbacks, so it clears on success and on
        // failure.
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper
                        .getInstance()
                        .create().getListDetails("0", "2", "")
                , new RxSubscriber<List<CommonListOrListBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CommonListOrListBean> list) {

                        hideL();
                        infoList.addAll(list);
                        mDirverMsgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                    }
                }));
    }

    /**
     * Any exception from submit is printed, and the screen stays open.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                try {
                    submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void submit() {
        String ids = "";
        String tags = "";
        StringBuffer idBuffer = new StringBuffer();
        StringBuffer tagBuffer = new StringBuffer();

        // With nothing selected, ids and tags stay empty strings.
        if (tvList.size() != 0) {
            for (int i = 0; i < tvList.size(); i++) {
                TextView textView = tvList.get(i);
                idBuffer.append(textView.getAutoLinkMask());
                idBuffer.append(",");
                tagBuffer.append(textView.getTag());
                tagBuffer.append(",");
            }
            // Drops the trailing comma: ids 3 and 7 build "3,7," and become "3,7"; the tags are
            // trimmed the same way.
            ids = idBuffer.toString().substring(0, idBuffer.toString().length() - 1);
            tags = tagBuffer.toString().substring(0, tagBuffer.toString().length() - 1);
        }

        // A submit needs at least one selection or some non-blank text, so only an empty selection
        // combined with blank or whitespace-only text is rejected.
        if (CommonUtils.isEmpty(ids) && CommonUtils.isEmpty(etMsg.getText().toString().trim())) {
            tip("需填写留言或者选择留言..");
            return;
        }

        CarMeaageBean bean = new CarMeaageBean();
        bean.setIds(ids);
        bean.setTags(tags);
        bean.setMessage(etMsg.getText().toString().trim());
        // Code 1005 delivers the bean to subscribers on the default EventBus, in addition to the
        // activity result set next.
        EventCenter eventCenter = new EventCenter<>(1005, bean);
        EventBus.getDefault().post(eventCenter);

        ForResult(bean);

        finishFragment();
    }

    /**
     * Stores the bean under "CarMeaageBean" with result code 56; the caller receives it when this
     * activity finishes.
     */
    private void ForResult(CarMeaageBean bean) {
        Intent intent = new Intent();
        intent.putExtra("CarMeaageBean", bean);
        getActivity().setResult(56, intent);

    }

    /**
     * Only code 100 is handled; its data is cast to String and shown as a tip.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 100) {
            tip((String) eventCenter.getData());
        }
    }

    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    /**
     * Each tap toggles the cell: the first tap on position 2 marks the cell selected and adds it
     * to tvList, and a second tap deselects it and removes it. The id and details are rewritten on
     * every tap, so the cell always matches infoList at that position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            TextView textView = (TextView) $(view, R.id.text);
            CommonListOrListBean bean = infoList.get(position);
            textView.setAutoLinkMask(bean.getId());
            textView.setTag(bean.getDetails());

            if (textView.isSelected()) {
                textView.setSelected(false);
                tvList.remove(textView);
            } else {
                textView.setSelected(true);
                tvList.add(textView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the list request so onDestroy can cancel it; stays null until the first
     * addSubscribe.
     */
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Overrides the inherited version, so this fragment's requests go into its own composite,
     * which unSubscribe then cancels.
     */
    @Override
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }

    /**
     * Hides the soft keyboard only when the input method is active and the activity has a focused
     * view with a window token.
     */
    private void hintKbTwo() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//获取系统的输入法服务对象

        Boolean isopen = inputMethodManager.isActive();//boolean值:输入法是否是激活状态，换句话说，即输入法是否是开着的

        if (isopen && getActivity().getCurrentFocus()!=null) {
            if (getActivity().getCurrentFocus().getWindowToken()!=null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//关闭软键盘
            }
        }
    }

    /**
     * Binds the fields after the base class creates the view, and keeps the Unbinder so
     * onDestroyView can release the bindings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Message 100 hides the keyboard, then finishes the activity; the Handler runs this later, on
     * the looper of the thread that created the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                hintKbTwo();
                getActivity().finish();
            }
        }
    };

    /**
     * Sends message 100 instead of finishing directly, so the finish happens after the current
     * click handling returns.
     */
    public void onViewClicked() {
        mHandler.sendEmptyMessage(100);
    }
}
