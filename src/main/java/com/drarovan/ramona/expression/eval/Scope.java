package com.drarovan.ramona.expression.eval;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The names that expressions are evaluated in: each defined name stands for a value, and a name
 * that a scope lacks is looked up in its parent.
 */
public class Scope {

    private final Scope parent;
    private final Map<String, Object> names = new LinkedHashMap<>();

    public Scope() {
        this(null);
    }

    public Scope(Scope parent) {
        this.parent = parent;
    }

    public void define(String name, Object value) {
        names.put(name, value);
    }

    public boolean isDefined(String name) {
        return names.containsKey(name) || (parent != null && parent.isDefined(name));
    }

    /** The value of name, or null when no scope defines it. */
    public Object lookup(String name) {
        if (names.containsKey(name))
            return names.get(name);
        return parent == null ? null : parent.lookup(name);
    }
}
