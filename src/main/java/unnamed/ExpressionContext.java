/*
 * Parse-tree node for the rule at index 2, with slots for its matcher, a nested expression and
 * left and right ComparisonContext operands.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ExpressionContext extends ParserRuleContext {
  public ClassMatcher matcher;

  public ExpressionContext expression;

  public ComparisonContext left;

  public ComparisonContext right;

  public ExpressionContext(ParserRuleContext parent, int invokingStateNumber) {
    super(parent, invokingStateNumber);
  }

  @Override
  public int getRuleIndex() {
    return 2;
  }
}
