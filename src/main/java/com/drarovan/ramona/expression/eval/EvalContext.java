package com.drarovan.ramona.expression.eval;

/**
 * Names bound to values that expressions evaluated in this context can read; binding a name again replaces its value.
 * It is the evaluation context the widgets build (define, put, set and get are EvaluationContext's).
 */
public class EvalContext extends EvaluationContext {

    public EvalContext() {
    }

    public void bind(String name, Object value) {
        define(name, value);
    }

    public void write(String name, Object value) {
        define(name, value);
    }
}
