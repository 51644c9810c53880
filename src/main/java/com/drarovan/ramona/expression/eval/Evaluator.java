package com.drarovan.ramona.expression.eval;

/**
 * The names an object exposes to its expressions, such as "automation_sequence" or "selector",
 * looked up when an expression is evaluated against it.
 */
public class Evaluator extends Scope {
    public Evaluator() {
    }

    public Evaluator(final Scope parent) {
        super(parent);
    }

    /** Exposes a parameter of the object under the name. */
    public void setParameter(final String name, final Object value) {
        define(name, value);
    }
}
