package com.drarovan.ramona.core;

import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;

import java.util.List;

/**
 * A value that an expression can call. The evaluator passes the evaluated arguments, in order, and
 * the call node (for error reports); the list may be the shared empty list and must not be changed.
 */
public interface Function
{
  Object call(List arguments, CallExpression call) throws RuntimeSemanticException;
}
