package com.drarovan.ramona.expression.eval;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SymbolTable;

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
        if (variables.containsKey(name)) {
            return variables.get(name);
        }
        // A name bound nowhere here is looked up in the feature tables, in the order they were put.
        for (SymbolTable table : features) {
            final Object entry = table.findNamedValue(name);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Binds the name to the value (the form the widgets' populateEvalScope calls).
     */
    public void define(String name, Object value) {
        bind(name, value);
    }

    private final List<SymbolTable> features = new ArrayList<>();

    /**
     * Makes the named values of the table (a registry of features or modules) readable by name,
     * after the names bound here.
     */
    public void putFeatures(SymbolTable table) {
        if (table != null && !features.contains(table)) {
            features.add(table);
        }
    }
}
