/*
 * Parse-tree node for the rule at index 4, with slots for its matcher, a nested term and left and
 * right FactorContext operands.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class TermContext extends ParserRuleContext {
  public ClassMatcher matcher;

  public TermContext term;

  public FactorContext left;

  public FactorContext right;

  public TermContext(ParserRuleContext parent, int invokingStateNumber) {
    super(parent, invokingStateNumber);
  }

  @Override
  public int getRuleIndex() {
    return 4;
  }
}
