package com.drarovan.ramona.expression.eval;

import java.util.ArrayList;
import java.util.List;

/**
 * The names an item's expressions can use: its own definitions, then the imported scopes in the
 * order they were added.
 */
public class ExpressionScope extends Scope {

    private final List<Object> imports = new ArrayList<>();

    public ExpressionScope() {
    }

    /** Same as define. */
    public void put(String name, Object value) {
        define(name, value);
    }

    /** Scopes (Scope or ExpressionScope) whose names are visible after this scope's own. */
    public List<Object> getImports() {
        return imports;
    }

    @Override
    public boolean isDefined(String name) {
        if (super.isDefined(name))
            return true;
        for (Object imported : imports) {
            if (imported instanceof Scope && ((Scope) imported).isDefined(name))
                return true;
        }
        return false;
    }

    @Override
    public Object lookup(String name) {
        if (super.isDefined(name))
            return super.lookup(name);
        for (Object imported : imports) {
            if (imported instanceof Scope && ((Scope) imported).isDefined(name))
                return ((Scope) imported).lookup(name);
        }
        return null;
    }
}
