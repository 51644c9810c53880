/*
 * Parse-tree node for the rule at index 3, with slots for its matcher, a nested comparison and
 * left and right TermContext operands.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ComparisonContext extends ParserRuleContext {
  public ClassMatcher matcher;

  public ComparisonContext comparison;

  public TermContext left;

  public TermContext right;

  public ComparisonContext(ParserRuleContext parent, int invokingStateNumber) {
    super(parent, invokingStateNumber);
  }

  @Override
  public int getRuleIndex() {
    return 3;
  }
}
