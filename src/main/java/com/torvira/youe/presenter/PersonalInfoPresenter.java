/*
 * Drives the personal-info screen: each method either fills a picker list or starts one network
 * request. Every request shows the view's loading state first, then hides it in both the success
 * and the failure callback before reporting to the view. Profile edits go through the Retrofit
 * service via RxManager and are registered with the RxPresenter base through addSubscribe, while
 * avatar uploads use OkHttpUtils directly. After a successful edit the user info held by App is
 * updated, so later reads of it see the new values.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.github.cytetec.library.utils.TLog;
import com.google.gson.Gson;
import com.okhttputils.ARequest;
import com.torvira.youe.App;
import com.torvira.youe.base.UpLoadBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.PersonalInfoContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class PersonalInfoPresenter extends RxPresenter implements PersonalInfoContract.Presenter {

    private PersonalInfoContract.View mView;
    private Context mContext;

    public PersonalInfoPresenter(Context mContext, PersonalInfoContract.View view) {
        // The view is null-checked here because every callback below calls mView without a check.
        this.mView = checkNotNull(view);
        this.mContext = mContext;
    }

    @Override
    public void modifyPersonalInfo(final String id, final String nickname, final String head, final String sex, final String age, final String id_card) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().modifyUserInfo(id, nickname, head, sex, age, id_card)
                , new RxSubscriber<UserInfoBean>(mContext) {
                    @Override
                    protected void _onNext(UserInfoBean userInfoBean) {
                        mView.hideL();
                        // The cached profile is patched from the arguments that were sent, not
                        // from the response fields; the response object is then handed to
                        // App.upDateAppUserInfo along with the context.
                        App.getInstance().mUserInfoBean.setId(id);
                        App.getInstance().mUserInfoBean.setNickName(nickname);
                        App.getInstance().mUserInfoBean.setHead(head);
                        App.getInstance().mUserInfoBean.setSex(sex);
                        App.getInstance().mUserInfoBean.setAge(age);
                        App.getInstance().mUserInfoBean.setId_card(id_card);
                        App.upDateAppUserInfo(mContext, userInfoBean);
                        mView.onModifyInfoSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.hideL();
                        mView.onModifyInfoFailed(message);
                    }
                }));
    }

    @Override
    public void initChooseSexData(ArrayList<String> dataList) {
        // Appends without clearing, so calling this twice on the same list leaves four entries.
        dataList.add("男");
        dataList.add("女");
    }

    @Override
    public void initChooseAgeData(ArrayList<String> dataList) {
        // Fills ages 1 to 100 inclusive as strings, again appending to whatever the list already
        // holds.
        for (int i=1; i<=100; i++){
            dataList.add(String.valueOf(i));
        }
    }

    @Override
    public void upLoadFile(File file, String toType, String toId) {//上传图片到服务器
        mView.showL();
        // ARequest.ISDUBUG selects the debug or the release base URL, and the upload path is
        // appended to it.
        String url = (ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL) + "commons/uploadFile";
        // Sends a multipart POST with the file under the form field "file" and the target type and
        // id as plain text params.
        OkHttpUtils.post()
                .addFile("file", file.getPath(),file)
                .url(url)
                .addParams("toType", toType)
                .addParams("toid", toId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.hideL();
                        mView.onUpLoadImgFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.hideL();
                        UpLoadBean uo = new Gson().fromJson(response, UpLoadBean.class);
                        TLog.d("upLoadFile","upLoad_bean = "+uo.toString());
                        // When isOk() is false, the view gets the failure callback after hideL().
                        if (uo.isOk()){
                            // Only the file URL from the parsed result's res object reaches the
                            // view.
                            mView.onUpLoadImgSuccess(uo.getRes().getFile_url());
                        } else {
                            mView.onUpLoadImgFailed("上传失败");
                        }
                    }
                });
    }
}
