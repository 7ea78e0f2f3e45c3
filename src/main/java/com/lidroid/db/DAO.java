/*
 * Builds table schemas and moves objects to and from rows purely by reflection over fields
 * carrying DAOField. getTableName and getFields are the shared lookups every other method goes
 * through, and createTable must run before insert, select or delete can use the table. Column
 * types follow the field's Java type: int and long, boxed or not, become INTEGER and everything
 * else becomes TEXT. Table and column names are always wrapped in double quotes.
 */
package com.lidroid.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lidroid.annotation.DAOField;
import com.lidroid.annotation.DAOTable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores objects of @DAOTable classes in SQLite: one table per class, one column per @DAOField
 * field. Values always travel as parameters (ContentValues or selection arguments).
 */
public class DAO {

    public static String getTableName(Class<?> cls) {
        DAOTable table = cls.getAnnotation(DAOTable.class);
        if (table == null) {
            throw new IllegalArgumentException(cls.getName() + " has no @DAOTable.");
        }
        // For a class named Note with no name set, the table is "Note"; a nested class contributes
        // only its own simple name.
        return TextUtils.isEmpty(table.name()) ? cls.getSimpleName() : table.name();
    }

    /**
     * Only fields declared on the class itself count, not inherited ones. They are made accessible
     * so private fields can be read and written. Their order is the order getDeclaredFields
     * returns, which Java leaves unspecified.
     */
    private static List<Field> getFields(Class<?> cls) {
        List<Field> fields = new ArrayList<Field>();
        for (Field f : cls.getDeclaredFields()) {
            if (f.getAnnotation(DAOField.class) != null) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /**
     * Only createTable uses this to pick INTEGER, so boolean, short, double and any other field
     * type gets a TEXT column.
     */
    private static boolean isInteger(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class;
    }

    /**
     * Creates the class's table unless it exists.
     */
    public static void createTable(SQLiteDatabase db, Class<?> cls) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sql.append('"').append(getTableName(cls)).append("\" (");
        boolean first = true;
        for (Field f : getFields(cls)) {
            DAOField column = f.getAnnotation(DAOField.class);
            if (!first) {
                sql.append(", ");
            }
            first = false;
            // Example: @DAOField(name = "id", primary = true, auto = true) long id together with
            // @DAOField(name = "title") String title gives CREATE TABLE IF NOT EXISTS "Note" ("id"
            // INTEGER PRIMARY KEY AUTOINCREMENT, "title" TEXT).
            sql.append('"').append(column.name()).append("\" ");
            Class<?> type = f.getType();
            sql.append(isInteger(type) ? "INTEGER" : "TEXT");
            if (column.primary()) {
                sql.append(" PRIMARY KEY");
                // auto takes effect in the schema only on a primary column; on a non-primary
                // column it adds nothing here, though toValues still honours it.
                if (column.auto()) {
                    sql.append(" AUTOINCREMENT");
                }
            }
        }
        sql.append(')');
        // A class with no DAOField fields yields an empty column list, which SQLite refuses, so
        // execSQL throws.
        db.execSQL(sql.toString());
    }

    /**
     * All columns of the rows that match; a null where selects every row.
     */
    public static Cursor select(SQLiteDatabase db, Class<?> cls, String where, String[] args) {
        // A null column list returns every column. where may hold ? placeholders that args fills
        // in order. The caller owns the returned cursor and must close it.
        return db.query('"' + getTableName(cls) + '"', null, where, args, null, null, null);
    }

    /**
     * Reads the cursor's current row into a new object (its class needs a no-argument
     * constructor). Columns the cursor lacks, and fields neither text nor integer, stay unset.
     */
    public static <T> T fromCursor(Cursor cursor, Class<T> cls) {
        try {
            // Needs an accessible no-argument constructor; the reflective exceptions from creating
            // and setting the object are rethrown below as IllegalArgumentException.
            T obj = cls.newInstance();
            for (Field f : getFields(cls)) {
                int index = cursor.getColumnIndex(f.getAnnotation(DAOField.class).name());
                // A SQL NULL is skipped rather than set, so a primitive field keeps its default
                // and an object field stays null.
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = f.getType();
                if (type == String.class) {
                    f.set(obj, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    f.set(obj, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    f.set(obj, cursor.getLong(index));
                }
            }
            return obj;
        } catch (InstantiationException e) {
            throw new IllegalArgumentException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Builds the values for an insert, keyed by each field's column name.
     */
    private static ContentValues toValues(Object obj) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : getFields(obj.getClass())) {
                DAOField column = f.getAnnotation(DAOField.class);
                Object value = f.get(obj);
                // An auto column is left out when its value is null, or is 0 in a primitive field,
                // so SQLite assigns the key. Example: long id = 0 is omitted, but Long id = 0L is
                // not primitive and is written as 0.
                if (column.auto() && (value == null || (f.getType().isPrimitive()
                        && value instanceof Number && ((Number) value).longValue() == 0))) {
                    continue;
                }
                if (value == null) {
                    values.putNull(column.name());
                } else if (value instanceof Integer || value instanceof Long) {
                    // Integer and Long go in as long numbers. Anything else that is not null,
                    // booleans and doubles included, is stored as its toString text; for example
                    // true becomes "true".
                    values.put(column.name(), ((Number) value).longValue());
                } else {
                    values.put(column.name(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return values;
    }

    /**
     * Adds the object as a new row; returns its row id, or -1 on failure.
     */
    public static long insert(SQLiteDatabase db, Object obj) {
        // For a table with an INTEGER PRIMARY KEY the returned row id is that key, which is how a
        // caller learns an auto key; the object's field itself is not updated here.
        return db.insert('"' + getTableName(obj.getClass()) + '"', null, toValues(obj));
    }

    /**
     * Removes the rows that match; returns how many went.
     */
    public static int delete(SQLiteDatabase db, Class<?> cls, String where, String[] args) {
        // A null where removes every row; args fill the ? placeholders in where, in order.
        return db.delete('"' + getTableName(cls) + '"', where, args);
    }
}
