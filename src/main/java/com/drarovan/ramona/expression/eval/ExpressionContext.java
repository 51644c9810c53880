package com.drarovan.ramona.expression.eval;

import java.util.HashMap;
import java.util.Map;

/**
 * Names bound to values for the expressions of a document panel.
 */
public class ExpressionContext {

    private final Map variables = new HashMap();

    public ExpressionContext() {
    }

    public void set(String name, Object value) {
        variables.put(name, value);
    }

    /**
     * The value bound to the name, or null.
     */
    public Object get(String name) {
        return variables.get(name);
    }
}
