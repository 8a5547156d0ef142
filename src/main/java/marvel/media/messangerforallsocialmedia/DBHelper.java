/*
 * Keeps one row per app package in a single SQLite table keyed by package name, holding a
 * last-open date and an open count, both as text. Callers add a row with AddPackage, test for it
 * with CheckPackage, read everything back with GetAllPackage and overwrite the two text columns
 * with UpdatePackage. GetAllPackage reads by column index, so it relies on the column order
 * package, date_open, time_open set in onCreate.
 */
package marvel.media.messangerforallsocialmedia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "packageManager";
    private static final String TABLE_CONTACTS = "package";
    private static final String KEY_ID = "package";
    private static final String KEY_DATE_OPEN = "date_open";
    private static final String KEY_TIME_OPEN= "time_open";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
                + KEY_ID + " TEXT PRIMARY KEY," + KEY_DATE_OPEN + " TEXT," + KEY_TIME_OPEN
                + " TEXT"+ ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and recreates it empty, so every stored row is lost on a
        // version bump.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        onCreate(db);
    }

    public void AddPackage(EntityInstallInfo info){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, info.getPackageName());
        values.put(KEY_DATE_OPEN, info.getDateOpen());
        values.put(KEY_TIME_OPEN, info.getTimeOpen());


        // The package column is the primary key, so inserting a package that already has a row
        // makes insert return -1 instead of replacing it; CheckPackage tells whether the row
        // exists.
        db.insert(TABLE_CONTACTS, null, values);
        db.close();
    }

    public boolean CheckPackage(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_CONTACTS, new String[]{KEY_ID,
                        KEY_DATE_OPEN, KEY_TIME_OPEN}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // True only when at least one row matched the package; an empty result makes moveToFirst
        // return false.
        if (cursor.moveToFirst() && cursor.getCount()!=0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }

    }

    public List<EntityInstallInfo> GetAllPackage() {
        List<EntityInstallInfo> packageList = new ArrayList<EntityInstallInfo>();
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.moveToFirst()) {
            do {
                EntityInstallInfo entPack = new EntityInstallInfo();
                // Columns are read by position, matching the order they were declared in onCreate.
                entPack.setPackageName(cursor.getString(0));
                entPack.setDateOpen(cursor.getString(1));
                entPack.setTimeOpen(cursor.getString(2));
                packageList.add(entPack);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return packageList;
    }


    public int UpdatePackage(EntityInstallInfo package_obj) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_DATE_OPEN, package_obj.getDateOpen());
        values.put(KEY_TIME_OPEN, package_obj.getTimeOpen());

        // Returns the number of rows changed. Because the key is unique, this is 1 when the
        // package has a row and 0 when it has none.
        return db.update(TABLE_CONTACTS, values, KEY_ID + " = ?",
                new String[]{package_obj.getPackageName()});
    }

    public void DeletePackage(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CONTACTS, KEY_ID + " = ?",
                new String[]{name});
        db.close();
    }

    public int GetPackageCount() {
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // The count comes from loading every row of the table and asking the cursor for its size.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

}
