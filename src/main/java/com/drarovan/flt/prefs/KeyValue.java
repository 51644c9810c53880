/*
 * Holds an immutable pair of a key string and a value string, set once at construction.
 */
package com.drarovan.flt.prefs;

 final  class KeyValue {
    private final String key;
    private final String value;


    public KeyValue(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
