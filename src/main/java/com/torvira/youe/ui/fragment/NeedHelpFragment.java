/*
 * Shows a list of help entries fetched from the server and opens the tapped entry's page link in a
 * web screen. It also offers a dialog that dials a customer-service number after a phone
 * permission request. initViewsAndEvents sets the title, builds the adapter, hooks the item
 * listener and starts the fetch. The fetch's success callback fills two parallel lists: mList
 * holds the beans and datas holds their names, so one row position indexes both. Tapping the call
 * view opens the dialog, whose confirm button requests CALL_PHONE, and the hasPermission override
 * dials the number.
 */
package com.torvira.youe.ui.fragment;

import android.Manifest;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.adapter.NeedHelpAdapter;

import java.util.ArrayList;
import java.util.List;

public class NeedHelpFragment extends BaseMvpFragment implements AdapterView.OnItemClickListener {


    /**
     * Not assigned anywhere in this class, so it has to be non-null by the time initViewsAndEvents
     * runs. Otherwise setOnItemClickListener throws, and the catch there also skips the fetch.
     */
    ListView mListView;

    /**
     * Beans in server order; datas keeps each bean's name at the same index, and onItemClick reads
     * this list by row position.
     */
    private List<CommonListOrListBean> mList =new ArrayList<>();
    private List<String> datas=new ArrayList<>();
    private NeedHelpAdapter mNeedHelpAdapter;
    /**
     * Kept as a field because the dialog's own button listeners dismiss it, and they cannot refer
     * to a local variable from inside that variable's initializer.
     */
    private CustomDialog callDialog=null;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_need_help;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Any exception during setup is only printed, and the steps after it do not run.
        try {
            initTitleLeftIVAndMidTv(R.string.need_help);
            mNeedHelpAdapter = new NeedHelpAdapter(mContext);
            mListView.setOnItemClickListener(this);
            getNeedHelpList();  //获取需要帮助
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取需要帮助的List
     */
    private void getNeedHelpList() {
        // Both callbacks call hideL, so the loading view is cleared whether the request succeeds
        // or fails.
        showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getListDetailsHelp("0", "6", "-1"), new RxSubscriber<List<CommonListOrListBean>>(mContext) {
            @Override
            protected void _onNext(List<CommonListOrListBean> commonTypeBeen) {
                hideL();
                Logger.d("needHelpList-size = "+commonTypeBeen.size());
                // An empty response leaves the previous rows and adapter as they were.
                if(commonTypeBeen.size()>0){
                    // Both lists are cleared and refilled together so they stay the same length;
                    // for example, 3 beans give 3 names at indexes 0 to 2.
                    mList.clear();
                    datas.clear();
                    mList.addAll(commonTypeBeen);
                    for (int i=0;i<mList.size();i++){
                        datas.add(mList.get(i).getName());
                    }
                    setListView(mListView,datas,mNeedHelpAdapter);
                    mNeedHelpAdapter.notifyDataSetChanged();
                }
            }
            @Override
            protected void _onError(String message) {
                hideL();
            }

        }));
    }

    /**
     * Not an override; only the call_phone id acts, and any other view id does nothing.
     */
    public void onClick(View view) {
        if(view.getId()==R.id.call_phone){  //客服电话
            showCallDialog();
        }

    }

    private void showCallDialog() {
        // The service number string serves as the dialog title, with no message; the confirm
        // listener dismisses first and then requests the permission along with a prompt text.
        callDialog = new CustomDialog(mContext, getString(R.string.kefudianhua), null, "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
                permissions(Manifest.permission.CALL_PHONE,"电话权限已被拒绝不再提示，去开启");
            }
        }, "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog.dismiss();
                    }
                });
        callDialog.show();
    }

    @Override
    protected void hasPermission() {
        super.hasPermission();
        // Dials the same string resource that the dialog shows as its title.
        ActivityUtils.callPhone(mContext,getString(R.string.kefudianhua));

    }

    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // position indexes mList, which lines up with the adapter rows because both come from
            // one response; entries with a null link do nothing on tap.
            if( mList.get(position).getPageLink()!=null){
                // The page title is a fixed string, not the tapped entry's name.
                ActivityUtils.startBaseWebActivity(mContext,"帮助标题", mList.get(position).getPageLink(),true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
