package com.bv.commonlibrary.util;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

/**
 * Builds a bean from a flat JSON object: each key is copied into the field of the same name
 * (searched up the class hierarchy). Keys without a matching field and values that do not fit the
 * field's type are skipped; nested arrays are left to the caller.
 */
public class JSONHandler {

    public JSONHandler() {
    }

    /**
     * @param modelPackage kept for the callers' signature; not needed to resolve anything
     * @return the filled bean, or null if the JSON or the bean class cannot be used
     */
    public Object parse(String json, Class<?> beanClass, String modelPackage) {
        try {
            JSONObject object = new JSONObject(json);
            Constructor<?> constructor = beanClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Field field = findField(beanClass, key);
                if (field == null) {
                    continue;
                }
                try {
                    Object value = convert(object.get(key), field.getType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(bean, value);
                    }
                } catch (Exception e) {
                    Log.debug("JSONHandler", beanClass.getSimpleName() + "." + key + " skipped: " + e);
                }
            }
            return bean;
        } catch (Exception e) {
            Log.error("JSONHandler", "parse " + beanClass + ": " + e);
            return null;
        }
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    return field;
                }
                return null;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /**
     * Converts a JSON value to the field type; JSON null gives null. Throws if they do not fit.
     */
    private static Object convert(Object value, Class<?> type) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            return value.toString();
        }
        if (type.isInstance(value)) {
            return value;
        }
        String text = value.toString().trim();
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(text);
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : (long) Double.parseDouble(text);
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text);
        }
        if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(text);
        }
        if (type == boolean.class || type == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            if (text.equalsIgnoreCase("true") || text.equals("1")) {
                return true;
            }
            if (text.equalsIgnoreCase("false") || text.equals("0")) {
                return false;
            }
        }
        throw new IllegalArgumentException(value.getClass().getSimpleName() + " does not fit " + type.getSimpleName());
    }
}
