package com.drarovan.ramona.expression.eval;

import java.util.HashMap;
import java.util.Map;

import com.drarovan.ramona.core.Group;

/**
 * Names bound to values, and the current group, against which an ExpressionEvaluator computes expressions.
 */
public class EvaluationContext {

    private final Map variables = new HashMap();
    private final EvalScope scope = new EvalScope();
    private Group currentGroup;

    public EvaluationContext() {
    }

    public void define(String name, Object value) {
        variables.put(name, value);
        scope.bind(name, value);
    }

    public void put(String name, Object value) {
        variables.put(name, value);
        scope.bind(name, value);
    }

    public void set(String name, Object value) {
        variables.put(name, value);
        scope.bind(name, value);
    }

    public void setVariable(String name, Object value) {
        variables.put(name, value);
        scope.bind(name, value);
    }

    /**
     * The value bound to the name, or null.
     */
    public Object get(String name) {
        return variables.get(name);
    }

    /**
     * The scope that expressions are bound against; it holds the same names as this context.
     */
    public EvalScope getScope() {
        return scope;
    }

    /**
     * The group whose members unbound names refer to, or null.
     */
    public Group getCurrentGroup() {
        return currentGroup;
    }

    public void setCurrentGroup(Group group) {
        currentGroup = group;
    }
}
