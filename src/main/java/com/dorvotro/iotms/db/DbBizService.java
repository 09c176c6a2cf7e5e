/*
 * Each call to get builds a new helper; saveRspSiteList then writes the listed sites into the site
 * table, one row per id, inside one transaction.
 */
package com.dorvotro.iotms.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvotro.iotms.App;
import com.dorvotro.iotms.protocol.response.RspSiteList;

/**
 * The app's SQLite store: the sites last listed.
 */
public class DbBizService extends SQLiteOpenHelper {

    public static DbBizService get() {
        return new DbBizService(App.get());
    }

    private DbBizService(Context context) {
        // onUpgrade is empty, so raising this version runs no schema change on an existing table.
        super(context, "iotms.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE site (id INTEGER PRIMARY KEY, name TEXT, area_code TEXT, status INTEGER, address TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveRspSiteList(RspSiteList rsp) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.beginTransaction();
            try {
                for (RspSiteList.DataBean site : rsp.getData()) {
                    // INSERT OR REPLACE on the id key: saving a site with id 7 twice leaves one
                    // row holding the later values.
                    db.execSQL("INSERT OR REPLACE INTO site (id, name, area_code, status, address) VALUES (?, ?, ?, ?, ?)",
                            new Object[]{site.getId(), site.getName(), site.getArea_code(), site.getStatus(), site.getAddress()});
                }
                // Unless marked, endTransaction rolls the inserts back, so a failure partway
                // stores none of this list.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
