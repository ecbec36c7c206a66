/*
 * Keeps city and flight-number pairs in one SQLite table through SQLiteOpenHelper. Each method
 * takes the database from the caller. onCreate makes the table. onUpgrade drops and recreates it,
 * so any version increase erases every stored row. insert skips a pair that already exists, delete
 * removes a row by _id, and query returns all rows sorted by flightNo in descending text order.
 */
package com.torvira.youe.util.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvira.youe.model.bean.CityBean;

public class SQLiteHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "myFlight.db";//数据库名
    public static  int DB_VERSION =  1;//数据库版本号
    public static final String TB_NAME = "flight";
    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                        int version) {
        super(context, name, factory, version);
    }

    /**
     * 创建数据表。
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // An integer primary key is SQLite's rowid alias, so _id is assigned automatically when
        // insert leaves it out.
        String sql = "CREATE TABLE IF NOT EXISTS " + TB_NAME +"(" +
                "_id integer primary key," +
                "city varchar," +
                "flightNo varchar" +
                ")";
        db.execSQL(sql);
    }

    /**
     * 这个函数在SQLiteOpenHelper类中使用，当数据库的版本增加时自动执行。
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 将TB_NAME删除
        db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);
        // The drop runs before onCreate, so the table is rebuilt empty and none of the old data
        // survives.
        onCreate(db);		//调用onCreate函数。
    }

    /** 修改字段名及其类型 */
    public void updateColumn(SQLiteDatabase db, String oldColumn, String newColumn, String typeColumn) {

        // Any SQL error is caught and printed, so the caller gets no sign of failure.
        try {
            String update = "ALTER TABLE " + TB_NAME + " CHANGE " + oldColumn + " " + newColumn + " " +  typeColumn;
            db.execSQL(update);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 插入一条记录
     *
     * @param db
     * @param city
     * @param flightNo
     */
    public void insert(SQLiteDatabase db,String city, String flightNo) {
        ContentValues cv = new ContentValues();
        cv.put("city", city);
        cv.put("flightNo", flightNo);
        // Looks for an exact match on both columns first, so inserting the same pair twice stores
        // only one row.
        Cursor c = db.query(TB_NAME, new String[] {"flightNo","city"},"flightNo = ? and city = ?",
                new String[]{flightNo, city},null,null,null);
        int count = c.getCount();
        // The cursor is closed before the insert so it is not left open.
        c.close();
        if(count == 0){
            // Returns the new row id, or -1 if the insert fails.
            long row = db.insert(TB_NAME, "_id", cv);
            CityBean cityBean = new CityBean();
            cityBean.setId(row+"");
            cityBean.setCity(city);
            cityBean.setFlightNo(flightNo);
        }
    }

    public void delete(SQLiteDatabase db,int id){
        // Deleting an id that does not exist removes nothing and raises no error.
        db.delete(TB_NAME,"_id"+"="+id,null);
    }

    public Cursor query(SQLiteDatabase db){
        // The caller owns the returned cursor and must close it.
        Cursor c=db.query(TB_NAME,null,null,null,null,null,"flightNo"+" DESC");
        return c;
    }
}
