package com.drarovan.ramona.expression.eval;

/**
 * The named values that an expression is compiled against (for example a label's page number and
 * page count); each evaluation of the compiled expression reads their current values.
 */
public class VariableScope extends EvaluationContext {

    public VariableScope() {
    }
}
