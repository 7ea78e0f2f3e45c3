/*
 * Fills plain Java objects from org.json data by reflection. parseSingle creates an instance with
 * the class's no-argument constructor and visits its declared fields, skipping those marked
 * @Ignore. For each field it reads the JSON key (the field name, or a non-empty @Json name) and
 * passes the value to a Type strategy. Type.getFieldType picks that strategy in a fixed order:
 * basic scalar, scalar array, List, then nested object. Nested objects and list elements recurse
 * through parseSingle. Any failure along the way is reported as ParseException.
 */
package com.lidroid.util;

import android.text.TextUtils;

import com.lidroid.annotation.Ignore;
import com.lidroid.annotation.Json;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonHelper {

    public static <E> E parse(String json, Class<E> cls) throws ParseException {
        JSONObject jo;
        try {
            jo = new JSONObject(json);
        } catch (Exception e) {
            throw new ParseException();
        }
        return parseSingle(jo, cls);
    }

    /**
     * Each path entry descends one JSONObject level before parsing. For example, the path "data",
     * "user" parses jo.data.user. A missing or non-object step throws ParseException.
     */
    public static <E> E parse(JSONObject jo, Class<E> cls, String... path)
            throws ParseException {
        if (path != null && path.length > 0) {
            try {
                for (String p : path) {
                    jo = jo.getJSONObject(p);
                }
            } catch (Exception e) {
                throw new ParseException();
            }
        }
        return parseSingle(jo, cls);
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] parseArray(String json, Class<T> cls)
            throws ParseException {
        JSONArray ja;
        try {
            ja = new JSONArray(json);
        } catch (Exception e) {
            throw new ParseException();
        }
        T[] array = (T[]) Array.newInstance(cls, ja.length());
        for (int i = 0; i < array.length; i++) {
            // optJSONObject gives null for an element that is not an object. parseSingle then
            // fails on it, so the whole array is rejected.
            array[i] = parseSingle(ja.optJSONObject(i), cls);
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] parseArray(JSONArray ja, Class<T> cls)
            throws ParseException {

        T[] array = (T[]) Array.newInstance(cls, ja.length());
        for (int i = 0; i < array.length; i++) {
            array[i] = parseSingle(ja.optJSONObject(i), cls);
        }
        return array;
    }

    /**
     * All path entries except the last descend through objects, and the last names the array. An
     * empty or null path returns null rather than throwing.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] parseArray(JSONObject jo, Class<T> cls,
                                     String... path) throws ParseException {
        T[] array = null;

        JSONArray ja = null;
        if (path != null && path.length > 0) {
            try {
                for (int i = 0; i < path.length - 1; i++) {
                    jo = jo.getJSONObject(path[i]);
                }
                ja = jo.getJSONArray(path[path.length - 1]);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ParseException();
            }
        }
        if (ja != null) {
            array = parseArray(ja, cls);

        }
        return array;
    }

    static <E> E parseSingle(JSONObject jo, Class<E> cls) throws ParseException {
        try {
            E obj = cls.newInstance();
            // getDeclaredFields covers only fields declared on cls itself, so inherited fields are
            // never filled.
            Field[] fields = cls.getDeclaredFields();
            for (Field f : fields) {

                Ignore ignore = f.getAnnotation(Ignore.class);
                boolean isIgnore = ignore != null ? true : false;
                if (!isIgnore) {
                    Json json = f.getAnnotation(Json.class);
                    String key = f.getName();
                    if (json != null && !TextUtils.isEmpty(json.name())) {
                        key = json.name();
                    }
                    Type proxy = Type.getFieldType(f);
                    // A key absent from the JSON leaves the field at whatever the constructor set.
                    if (jo.has(key)) {
                        proxy.set(f, obj, jo.get(key));
                    }
                }
            }
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ParseException();
        }
    }

    static class BasicArrayType extends Type {

        public static Type getInstance() {
            if (null == INSTANCE) {
                INSTANCE = new BasicArrayType();
            }
            return INSTANCE;
        }

        /**
         * True only for arrays whose component type is in the basic list. For example, int[]
         * qualifies but int[][] and Object[] do not.
         */
        public static boolean isBasicArray(Field field) {
            if (!field.getType().isArray()) {
                return false;
            } else {
                return BasicType.isBasicType(field.getType().getComponentType());
            }
        }

        @Override
        public void set(Field field, Object obj, Object value)
                throws ParseException {
            try {
                JSONArray ja = (JSONArray) value;
                Object a = Array
                        .newInstance(field.getType().getComponentType(), ja.length());
                for (int i = 0; i < ja.length(); i++) {
                    // The raw JSON elements are stored as they are, so an element that cannot be
                    // stored in the component type makes Array.set throw, which becomes
                    // ParseException.
                    Array.set(a, i, ja.get(i));
                }
                field.setAccessible(true);
                field.set(obj, a);
            } catch (Exception e) {
                throw new ParseException();
            }
        }

        private BasicArrayType() {
        }

        private static BasicArrayType INSTANCE = null;

    }

    static class BasicType extends Type {

        public static BasicType getInstance(){
            if(null == INSTANCE){
                INSTANCE = new BasicType();
            }
            return INSTANCE;
        }

        public static boolean isBasicType(Class<?> type) {
            boolean flag = false;
            for (Class<?> c : basicTypes) {
                if (type.equals(c)) {
                    flag = true;
                    break;
                }
            }
            return flag;
        }
        public static boolean isBasicType(Field field) {
            return isBasicType(field.getType());
        }

        @Override
        public void set(Field field, Object obj, Object value) throws ParseException{
            // JSON null leaves a scalar field unchanged; ObjectType instead sets the field to
            // null.
            if (!value.equals(JSONObject.NULL)) {
                try {
                    field.setAccessible(true);
                    LogUtils.e("JsonHelper", "%s - %s",field.getName(), value.toString());
                    field.set(obj, value);
                } catch (Exception e) {
                    // Fall back to the string form when the raw value does not fit the field
                    try {
                        // Covers boxed-type mismatches that reflection will not widen. For
                        // example, JSON 3 comes as an Integer; setting it into a Double field
                        // throws, and toFieldNumber turns it into 3.0. A mismatch that
                        // toFieldNumber cannot convert, such as an int field given a Long, falls
                        // to the string form. That fails for non-String fields and raises
                        // ParseException.
                        Object number = value instanceof Number
                                ? toFieldNumber(field.getType(), (Number) value) : null;
                        if (number != null) {
                            field.set(obj, number);
                        } else {
                            field.set(obj, value.toString());
                        }
                    } catch (Exception e1) {
                        LogUtils.e("JsonHelper", "set value for %s error",field.getName());
                        e1.printStackTrace();
                        throw new ParseException();
                    }

                }
            }
        }

        /**
         * Only float, double and long targets (primitive or boxed) are converted; any other type
         * gives null.
         */
        private static Object toFieldNumber(Class<?> type, Number n) {
            if (type == float.class || type == Float.class) {
                return n.floatValue();
            } else if (type == double.class || type == Double.class) {
                return n.doubleValue();
            } else if (type == long.class || type == Long.class) {
                return n.longValue();
            }
            return null;
        }

        private static BasicType INSTANCE = null;
        /**
         * String is included, so String fields are handled here and never reach ObjectType.
         */
        protected static Class<?>[] basicTypes = new Class<?>[] { int.class,
                Integer.class, Double.class, double.class, Float.class,
                float.class, Boolean.class, boolean.class, Long.class, long.class,
                String.class, };

        private BasicType(){}
    }

    static class ObjectListType extends Type {

        public static Type getInstance() {
            if (null == INSTANCE) {
                INSTANCE = new ObjectListType();
            }
            return INSTANCE;
        }

        /**
         * Matches any field whose declared type is List or a subtype of it. Such a field must be
         * declared with a type argument, for example List<Item>, because set casts its generic
         * type to ParameterizedType.
         */
        public static boolean isObjectList(Field field) {
            return List.class.isAssignableFrom(field.getType());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void set(Field field, Object obj, Object value) throws ParseException {
            try {
                JSONArray ja = (JSONArray) value;
                List<?> a = new ArrayList<Object>();
                for (int i = 0; i < ja.length(); i++) {
                    ParameterizedType pt = (ParameterizedType) field.getGenericType();
                    ((List<Object>) a).add(JsonHelper.parseSingle(ja.getJSONObject(i), (Class<Object>) pt.getActualTypeArguments()[0]));
                }
                field.setAccessible(true);
                field.set(obj, a);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ParseException();
            }
        }



        private static ObjectListType INSTANCE = null;

        private ObjectListType(){}
    }

    static class ObjectType extends Type {

        private static ObjectType INSTANCE = null;

        private ObjectType(){}

        public static ObjectType getInstance(){
            if(null == INSTANCE){
                INSTANCE = new ObjectType();
            }
            return INSTANCE;
        }

        @Override
        public void set(Field field, Object obj, Object value)
                throws ParseException {
            try {
                field.setAccessible(true);
                // value is cast to JSONObject, so a field of a non-basic, non-list type that
                // receives a JSON scalar or array throws ParseException.
                if (value.equals(JSONObject.NULL)) {
                    field.set(obj, null);
                } else {
                    Object o = JsonHelper.parseSingle((JSONObject) value,
                            field.getType());
                    if (!o.equals(JSONObject.NULL)) {
                        field.set(obj, o);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("JsonHelper", "set value for %s error",field.getName());
                throw new ParseException();
            }
        }
    }

    @SuppressWarnings("serial")
    public static class ParseException extends Exception {


		public ParseException() {
			super();
		}

		/**
		 * The message is the given name followed by " invalid.", for example "age invalid.".
		 */
		public ParseException(String paramName) {
			super(paramName + " invalid.");
		}
    }

    abstract static class Type {

        /**
         * The order matters: a String field is matched as basic before anything else, and any
         * field that is not basic, a basic array or a List falls through to ObjectType.
         */
        public static Type getFieldType(Field field) {
            if (BasicType.isBasicType(field)) {
                return BasicType.getInstance();
            } else if (BasicArrayType.isBasicArray(field)) {
                return BasicArrayType.getInstance();
            } else if (ObjectListType.isObjectList(field)) {
                return ObjectListType.getInstance();
            } else {
                return ObjectType.getInstance();
            }
        }

        protected abstract void set(Field field, Object obj, Object value) throws ParseException;
    }

}
