package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.EvalScope;

/**
 * An expression node that is bound against the scope current at evaluation time, giving the
 * source that is then evaluated.
 */
public interface Bindable
{
  Source bind(EvalScope scope) throws ExpressionSemanticException;
}
