package com.torvira.youe.api;

import com.torvira.youe.citycar.model.GDYunMapBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The map-cloud search by data id (RetrofitHelper.createForGD()). Not enveloped: the answer is a
 * GDYunMapBean.
 */
public interface GDApis {

    @FormUrlEncoded
    @POST("searchYunId")
    Call<GDYunMapBean> searchYunId(@Field("key") String key, @Field("table_id") String tableId, @Field("id") String id);
}
