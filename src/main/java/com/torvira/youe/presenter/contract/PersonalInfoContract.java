/*
 * Declares the personal-info editing exchange: profile modification, filling sex and age picker
 * lists, and uploading an image file with phone and token. The View receives a string on upload
 * success, nothing on modification success, and a string on each failure.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;

public interface PersonalInfoContract {

    interface View extends BaseView{
        void onUpLoadImgSuccess(String    data);
        void onUpLoadImgFailed(String data);
        void onModifyInfoSuccess();
        void onModifyInfoFailed(String data);
    }

    interface Presenter extends BasePresenter{
        /**
         * All six profile fields are passed as strings, including age and birth, and their order
         * matters.
         */
        void modifyPersonalInfo(String userPhone,String userName,String sex,String totalOrder, String age,String birth);
        /**
         * Returns void and takes the caller's ArrayList, so any picker data it produces must reach
         * the caller through that list.
         */
        void initChooseSexData(ArrayList<String> sexList);
        void initChooseAgeData(ArrayList<String> ageList);
        /**
         * The file is passed as a java.io.File together with the phone number and token strings.
         */
        void upLoadFile(File file,String userPhone,String token);
    }
}
