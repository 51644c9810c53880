package com.drarovan.ramona.expression.eval;

import java.util.HashMap;
import java.util.Map;

/**
 * Names bound to values for the expressions of one object; a name bound again takes the new value.
 */
public class EvalScope {

    private final Map variables = new HashMap();

    public EvalScope() {
    }

    public void bind(String name, Object value) {
        variables.put(name, value);
    }

    /**
     * The value bound to the name, or null.
     */
    public Object get(String name) {
        return variables.get(name);
    }

    /**
     * Binds the name to the value (the form the widgets' populateEvalScope calls).
     */
    public void define(String name, Object value) {
        bind(name, value);
    }
}
