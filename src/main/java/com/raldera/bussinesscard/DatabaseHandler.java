/*
 * Stores business card profiles in one SQLite table, and reads, updates and deletes them by
 * profile name. addContact writes a Getdata object as a new row, getProfileData and firstdata turn
 * rows back into Getdata objects by column position, and selectproname lists every stored profile
 * name. The readers use the column order declared in onCreate, so the CREATE statement and the
 * readers must change together. The profile name column is the key for lookup, update and delete,
 * though the schema does not make it unique.
 */
package com.raldera.bussinesscard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper calls onCreate the first time the database is opened, and calls onUpgrade when
 * the stored version is below the version passed to its constructor.
 */
public class DatabaseHandler extends SQLiteOpenHelper
{
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Card";

    // Card table name
    private static final String TABLE_complete = "Data";

    // Card table column names
    private static final String KEY_ID = "id";
    /**
     * After id, the columns are created in this order, which gives indexes 1 to 10 from
     * business_name to proname; the readers below depend on those indexes.
     */
    private static final String KEY_BUSINAME = "business_name";
    private static final String KEY_BUSISUBNAME = "business_subname";
    private static final String KEY_Post = "post";
    private static final String KEY_Firstname = "firstname";
    private static final String KEY_Lastname = "lastname";
    private static final String KEY_Mob = "mob";
    private static final String KEY_Email = "email";
    private static final String KEY_Web = "web";
    private static final String KEY_Add = "add1";
    private static final String KEY_Proname = "proname";

    /**
     * Opens the database file named Card at version 1 with the default cursor factory.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Lets the caller choose the file name, factory, version and error handler; a different name
     * gives a separate database with its own table.
     */
    public DatabaseHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // SQLite fills id through AUTOINCREMENT, so callers never supply it; every other column is
        // TEXT and may hold NULL.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_complete + "("

                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_BUSINAME + " TEXT,"

                + KEY_BUSISUBNAME + " TEXT," +  KEY_Post + " TEXT,"+ KEY_Firstname + " TEXT,"
                 + KEY_Lastname + " TEXT,"+KEY_Mob+" TEXT,"+KEY_Email+" TEXT,"+KEY_Web+" TEXT,"+KEY_Add+" TEXT,"+KEY_Proname+" TEXT"+")";

        db.execSQL(CREATE_CONTACTS_TABLE);

    }

    public void addContact(Getdata contact) {
        SQLiteDatabase db = this.getWritableDatabase();


        // No id is put, so the new row gets the next id; a null getter value is stored as NULL.
        ContentValues values = new ContentValues();
        values.put(KEY_BUSINAME, contact.getBusiname());
        values.put(KEY_BUSISUBNAME, contact.getBusisubname());
        values.put(KEY_Post, contact.getPost());
        values.put(KEY_Firstname, contact.getFname());
        values.put(KEY_Lastname, contact.getLname());
        values.put(KEY_Mob, contact.getMob());
        values.put(KEY_Email, contact.getEmail());
        values.put(KEY_Web, contact.getWeb());
        values.put(KEY_Add, contact.getAdd());
        values.put(KEY_Proname, contact.getProname());

        Log.d("mn13",""+contact.getBusiname());
        Log.d("mn13",""+contact.getMob());
        Log.d("mn13",""+contact.getEmail());
        Log.d("mn13",""+contact.getProname());

        // The connection is closed after the insert, so a later call opens it again through
        // getWritableDatabase.
        db.insert(TABLE_complete, null, values);
        db.close();
    }


    /**
     * With DATABASE_VERSION fixed at 1 this is not reached; its body is empty, so raising the
     * version would leave the existing table and rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
    public ArrayList<String> selectproname()
    {
        String select="select * from "+TABLE_complete;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor=db.rawQuery(select,null);
        ArrayList<String> proname=new ArrayList<String>();
        String  pro;
        while(cursor.moveToNext())
        {
            // Index 10 is proname, the last column created in onCreate. One name is added per row,
            // in the order SQLite returns the rows, with duplicates included, and an empty table
            // gives an empty list.
            pro=cursor.getString(10);
            proname.add(pro);
            Log.d("mn12",""+proname);
        }
        cursor.close();
        return proname;
    }
    public List<Getdata> getProfileData(String proname ) {
        String selectquery = "select * from " + TABLE_complete + " where proname = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // The name is bound as an argument, and String.valueOf turns a null name into the text
        // null.
        Cursor cursor = db.rawQuery(selectquery, new String[] { String.valueOf(proname) });
        List<Getdata> list = new ArrayList<Getdata>();
        // Each row with this name becomes one Getdata. Indexes 1 to 9 fill the card fields, while
        // id (0) and proname (10) are not copied.
        while (cursor.moveToNext()) {
            Getdata getdata = new Getdata();
            getdata.setBusiname(cursor.getString(1));
            Log.e("business name", cursor.getString(1));
            getdata.setBusisubname(cursor.getString(2));
            Log.e("business name", cursor.getString(2));
            getdata.setPost(cursor.getString(3));
            Log.e("business name", cursor.getString(3));
            getdata.setFname(cursor.getString(4));
            getdata.setLname(cursor.getString(5));
            getdata.setMob(cursor.getString(6));
            getdata.setEmail(cursor.getString(7));
            getdata.setWeb(cursor.getString(8));
            getdata.setAdd(cursor.getString(9));

            list.add(getdata);

        }
        cursor.close();
        return list;
    }
    public List<Getdata> firstdata() {

        SQLiteDatabase db = this.getWritableDatabase();
        // Only the row with the lowest id, the first card saved, is selected, so the list holds at
        // most one card.
        Cursor cursor = db.rawQuery("select * from "+TABLE_complete+" order by id limit 1", null);
        List<Getdata> list = new ArrayList<Getdata>();
        // An empty table leaves the list empty.
        while (cursor.moveToNext()) {
            Getdata getdata = new Getdata();
            getdata.setBusiname(cursor.getString(1));
            Log.e("business name", cursor.getString(1));
            getdata.setBusisubname(cursor.getString(2));
            Log.e("business name", cursor.getString(2));
            getdata.setPost(cursor.getString(3));
            Log.e("business name", cursor.getString(3));
            getdata.setFname(cursor.getString(4));
            getdata.setLname(cursor.getString(5));
            getdata.setMob(cursor.getString(6));
            getdata.setEmail(cursor.getString(7));
            getdata.setWeb(cursor.getString(8));
            getdata.setAdd(cursor.getString(9));

            list.add(getdata);

        }
        cursor.close();
        return list;

    }
    public  boolean delete(String proname)
    {
        SQLiteDatabase db = this.getWritableDatabase();
       // Every row with this name is removed, and true is returned whenever execSQL does not
       // throw, even when no row matched.
       db.execSQL("delete from "+TABLE_complete+" where proname=?", new Object[] { String.valueOf(proname) });

        return true;
    }

    public  boolean updateval(String businame,String subname,String post,String firstname,String last,String mob,String email,String web,String add,String proname)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // t is used only in the log line below. The statement that runs binds the ten values as
        // arguments in placeholder order, with proname last for the where clause.
        String t="update "+TABLE_complete +" SET "+KEY_BUSINAME+"='"+businame+"', "+KEY_BUSISUBNAME+"='"+subname+"', "+KEY_Post+"='"+post+"',"+KEY_Firstname+"='"+firstname+"',"+KEY_Lastname+"='"+last+"',"+KEY_Mob+"='"+mob+"',"+KEY_Email+"='"+email+"',"+KEY_Web+"='"+web+"',"+KEY_Add+"='"+add+"'  where "+KEY_Proname+"='"+proname+"'";
        // Every row that shares the proname gets the same values, and a null argument is stored as
        // the text null through String.valueOf.
        db.execSQL("update "+TABLE_complete +" SET "+KEY_BUSINAME+"=?, "+KEY_BUSISUBNAME+"=?, "+KEY_Post+"=?,"+KEY_Firstname+"=?,"+KEY_Lastname+"=?,"+KEY_Mob+"=?,"+KEY_Email+"=?,"+KEY_Web+"=?,"+KEY_Add+"=?  where "+KEY_Proname+"=?",
                new Object[] { String.valueOf(businame), String.valueOf(subname), String.valueOf(post), String.valueOf(firstname), String.valueOf(last),
                        String.valueOf(mob), String.valueOf(email), String.valueOf(web), String.valueOf(add), String.valueOf(proname) });
        Log.d("update",""+t);
        return true;
    }

}
