/*
 * Parse-tree node for the rule at index 1, with slots for an ExpressionContext and a ClassMatcher.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class StatementContext extends ParserRuleContext {
  public ClassMatcher matcher;

  public ExpressionContext expression;

  public StatementContext(ParserRuleContext parent, int invokingStateNumber) {
    super(parent, invokingStateNumber);
  }

  @Override
  public int getRuleIndex() {
    return 1;
  }
}
