/*
 * Holds the values of one parsed JSON object in key order and answers typed lookups; only this
 * package adds values, through put, and getInt builds on getDouble.
 */
package com.drarovan.base.json.parser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object read by JsonParser: its values by key, as String, Double, Boolean, JsonObject, a
 * List of values, or null. A typed getter throws when the key is missing or holds another type;
 * the getters with a default answer the default for a missing key.
 */
public class JsonObject {

    /**
     * LinkedHashMap keeps keys in insertion order for toString; putting a key again replaces its
     * value but keeps its first place.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    void put(String key, Object value) {
        values.put(key, value);
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    private Object get(String key) throws ValueNotFoundException {
        // containsKey is used rather than a null check because a key may hold JSON null; such a
        // key exists but fails every typed getter.
        if (!values.containsKey(key))
            throw new ValueNotFoundException("No value for key \"" + key + "\"");
        return values.get(key);
    }

    public String getString(String key) throws ValueNotFoundException, NotAStringValueException {
        final Object value = get(key);
        if (!(value instanceof String))
            throw new NotAStringValueException("Value of \"" + key + "\" is not a string");
        return (String) value;
    }

    public String getString(String key, String defaultValue) throws NotAStringValueException {
        try {
            // The default answers only a missing key; a key holding another type, or null, still
            // throws NotAStringValueException.
            return hasKey(key) ? getString(key) : defaultValue;
        } catch (ValueNotFoundException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key) throws ValueNotFoundException, NotABooleanValueException {
        final Object value = get(key);
        if (!(value instanceof Boolean))
            throw new NotABooleanValueException("Value of \"" + key + "\" is not a boolean");
        return (Boolean) value;
    }

    /**
     * As with getString: a key holding null or a non-boolean value still throws.
     */
    public boolean getBoolean(String key, boolean defaultValue) throws NotABooleanValueException {
        try {
            return hasKey(key) ? getBoolean(key) : defaultValue;
        } catch (ValueNotFoundException e) {
            return defaultValue;
        }
    }

    public double getDouble(String key) throws ValueNotFoundException, NotANumericValueException {
        final Object value = get(key);
        if (!(value instanceof Double))
            throw new NotANumericValueException("Value of \"" + key + "\" is not a number");
        return (Double) value;
    }

    public int getInt(String key) throws ValueNotFoundException, NotANumericValueException,
            NotAnInt32ValueException {
        final double value = getDouble(key);
        // rint rejects fractions and NaN, and the bounds reject values outside int: 3.0 gives 3,
        // while 2.5 and 2147483648.0 throw.
        if (value != Math.rint(value) || value < Integer.MIN_VALUE || value > Integer.MAX_VALUE)
            throw new NotAnInt32ValueException("Value of \"" + key + "\" is not a 32 bit integer");
        return (int) value;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
