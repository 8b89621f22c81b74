/*
 * Owns the local SQLite file that holds home items, per-item entries, slider images, quiz subjects
 * and questions. It offers insert and update helpers, and each one opens the writable database,
 * writes, and closes it again. The framework gets version 7. Raising that number runs onUpgrade,
 * which drops every table and rebuilds an empty schema, so all cached data is lost on any schema
 * change.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class HomeDatabaseHelper extends SQLiteOpenHelper {

    public HomeDatabaseHelper(Context context) {
        super(context, "ourjaldhaka.db", null, 7);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Each table gets an autoincrement id and no other column is unique, so inserting the same
        // data twice produces separate rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS home_items (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, item_key TEXT, marquee_text TEXT, image_url TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS sub_items (id INTEGER PRIMARY KEY AUTOINCREMENT, item_key TEXT, name TEXT, details TEXT, phone TEXT, updated_at TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS sliders (id INTEGER PRIMARY KEY AUTOINCREMENT, image_url TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS subjects (id INTEGER PRIMARY KEY AUTOINCREMENT, subject_key TEXT, title TEXT, icon TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS questions (id INTEGER PRIMARY KEY AUTOINCREMENT, subject_key TEXT, question TEXT, option_a TEXT, option_b TEXT, option_c TEXT, option_d TEXT, right_answer TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS home_items");
        database.execSQL("DROP TABLE IF EXISTS sub_items");
        database.execSQL("DROP TABLE IF EXISTS sliders");
        database.execSQL("DROP TABLE IF EXISTS subjects");
        database.execSQL("DROP TABLE IF EXISTS questions");
        // After the drops, recreating leaves all five tables empty, and their data must be synced
        // or inserted again.
        onCreate(database);
    }

    // Helper to insert data
    public final void addHomeItem(String title, String key, String marquee, String img) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("item_key", key);
        values.put("marquee_text", marquee);
        values.put("image_url", img);
        // Each call adds a new row, even when a row with the same title and key already exists.
        db.insert("home_items", null, values);
        db.close();
    }

    public final void saveSubItem(String itemKey, String name, String details, String phone, String updatedAt) {
        SQLiteDatabase db = getWritableDatabase();
        
        // Update the row only when its timestamp changed; insert it if missing
        Cursor cursor = db.rawQuery("SELECT updated_at FROM sub_items WHERE item_key=? AND name=?", new String[]{itemKey, name});
        // A row is identified by item_key plus name. Only the first match's timestamp is compared,
        // but the update below rewrites every row that has that pair.
        if (cursor.moveToFirst()) {
            String oldUpdatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
            // Example: with "a" stored and "a" incoming, the method returns at once with both
            // handles closed. An incoming "b", or a stored null, falls through to the update.
            if (oldUpdatedAt != null && oldUpdatedAt.equals(updatedAt)) {
                cursor.close();
                db.close();
                return; // No changes
            }
            // Update
            ContentValues values = new ContentValues();
            values.put("details", details);
            values.put("phone", phone);
            values.put("updated_at", updatedAt);
            db.update("sub_items", values, "item_key=? AND name=?", new String[]{itemKey, name});
        } else {
            // Insert
            ContentValues values = new ContentValues();
            values.put("item_key", itemKey);
            values.put("name", name);
            values.put("details", details);
            values.put("phone", phone);
            values.put("updated_at", updatedAt);
            db.insert("sub_items", null, values);
        }
        cursor.close();
        db.close();
    }

    /**
     * Adds a question row without checking for an existing copy, so a caller that refreshes the
     * data has to clear the table first, as the sync handler does.
     */
    public final void insertQuestion(String subjectKey, String question, String optA, String optB, String optC, String optD, String rightAnswer) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject_key", subjectKey);
        values.put("question", question);
        values.put("option_a", optA);
        values.put("option_b", optB);
        values.put("option_c", optC);
        values.put("option_d", optD);
        values.put("right_answer", rightAnswer);
        db.insert("questions", null, values);
        db.close();
    }
}
