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

    private com.drarovan.ramona.core.Group group;

    /**
     * Sets the group whose members the names bound nowhere here refer to (the current group of the
     * context), or null.
     */
    public void setGroup(com.drarovan.ramona.core.Group group) {
        this.group = group;
    }

    /**
     * Whether an expression may name the name: it is bound here (a null value too), in a feature
     * table, or is a member of the group.
     */
    public boolean defines(String name) {
        return variables.containsKey(name) || get(name) != null || group != null && group.findMember(name) != null;
    }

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
