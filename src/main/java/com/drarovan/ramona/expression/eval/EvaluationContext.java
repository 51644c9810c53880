package com.drarovan.ramona.expression.eval;

import java.util.HashMap;
import java.util.Map;

import com.drarovan.ramona.core.Group;

import unnamed.ValueType;

/**
 * Names bound to values, and the current group, against which an ExpressionEvaluator computes expressions.
 */
public class EvaluationContext {

    private final Map variables = new HashMap();
    private final EvalScope scope = new EvalScope();
    private Group currentGroup;
    private final EvalModules modules = new EvalModules();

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
     * The value bound to the name; a name not bound here is the module of that name, or null.
     */
    public Object get(String name) {
        return variables.containsKey(name) ? variables.get(name) : modules.resolve(name);
    }

    /**
     * The modules that names not bound in this context resolve to.
     */
    public EvalModules getModules() {
        return modules;
    }

    /**
     * The variable defined under the name, or null when none is; a defined variable may hold null.
     */
    public Variable lookup(String name) {
        return variables.containsKey(name) ? new Variable(variables.get(name)) : null;
    }

    /**
     * The type of a value computed in this context.
     */
    public ValueType typeOf(Object value) {
        return ValueType.of(value);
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
        scope.setGroup(group);
    }

    /**
     * The bindings that expressions read names from: the scope of this context.
     */
    public EvalScope getBindings() {
        return scope;
    }
}
