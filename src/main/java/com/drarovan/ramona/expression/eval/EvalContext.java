package com.drarovan.ramona.expression.eval;

import java.util.HashMap;
import java.util.Map;

/**
 * Names bound to values that expressions evaluated in this context can read; binding a name again replaces its value.
 */
public class EvalContext {

    private final Map variables = new HashMap();

    public EvalContext() {
    }

    public void bind(String name, Object value) {
        variables.put(name, value);
    }

    public void define(String name, Object value) {
        variables.put(name, value);
    }

    public void put(String name, Object value) {
        variables.put(name, value);
    }

    public void set(String name, Object value) {
        variables.put(name, value);
    }

    public void write(String name, Object value) {
        variables.put(name, value);
    }

    /**
     * The value bound to the name, or null.
     */
    public Object get(String name) {
        return variables.get(name);
    }
}
