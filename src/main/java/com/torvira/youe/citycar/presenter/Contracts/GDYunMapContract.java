/*
 * Callback pair for a lookup that returns either a list of GDYunMapBean.DatasBean entries or a
 * failure message.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.torvira.youe.citycar.model.GDYunMapBean;

import java.util.List;

public interface GDYunMapContract {
    //查询周边司机成功
    void queryGDMapSuccess(List<GDYunMapBean.DatasBean> libean);

    //查询周边司机失败
    void queryGDMapFail(String msg);
}
