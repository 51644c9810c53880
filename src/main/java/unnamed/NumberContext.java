/*
 * Parse-tree node for the rule at index 9, holding a LiteralContext and a LongLiteralMatcher slot.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class NumberContext extends ParserRuleContext {
  public LongLiteralMatcher matcher;

  public LiteralContext literal;

  public NumberContext(ParserRuleContext parent, int invokingStateNumber) {
    super(parent, invokingStateNumber);
  }

  @Override
  public int getRuleIndex() {
    return 9;
  }
}
