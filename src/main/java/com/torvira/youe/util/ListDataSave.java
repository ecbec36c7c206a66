package com.torvira.youe.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvira.youe.api.SaveBeans;
import com.torvira.youe.api.SearchContactsBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps small lists as JSON in the preferences file named at construction: the destination
 * history (getDataList/setDataList) and the recent contacts (getDataLists/setDataLists).
 */
public class ListDataSave {

    private final SharedPreferences preferences;

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public <T> void setDataList(String tag, List<T> datalist) {
        preferences.edit().putString(tag, GsonUtil.toJson(datalist)).apply();
    }

    public <T> void setDataLists(String tag, List<T> datalist) {
        setDataList(tag, datalist);
    }

    /** The saved places; an empty list when none were saved. */
    public List<SaveBeans> getDataList(String tag) {
        return read(tag, new TypeToken<ArrayList<SaveBeans>>() {}.getType());
    }

    /** The saved contacts; an empty list when none were saved. */
    public List<SearchContactsBean.DataBean> getDataLists(String tag) {
        return read(tag, new TypeToken<ArrayList<SearchContactsBean.DataBean>>() {}.getType());
    }

    private <T> List<T> read(String tag, Type type) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<T> list = new Gson().fromJson(json, type);
        return list == null ? new ArrayList<T>() : list;
    }
}
