/*
 * Parse-tree node for the rule at index 7, with slots for a matcher, a nested ClassRuleContext and
 * a NumberContext.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ArgumentContext extends ParserRuleContext {
  public ClassMatcherBase matcher;

  public ClassRuleContext rule;

  public NumberContext number;

  public ArgumentContext(ParserRuleContext parent, int invokingStateNumber) {
    super(parent, invokingStateNumber);
  }

  @Override
  public int getRuleIndex() {
    return 7;
  }
}
