/*
 * Parse-tree node for the rule at index 8, holding the ClassRule matched there.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ClassRuleContext extends ParserRuleContext {
  public ClassRule classRule;

  public ClassRuleContext(ParserRuleContext parent, int invokingStateNumber) {
    super(parent, invokingStateNumber);
  }

  @Override
  public int getRuleIndex() {
    return 8;
  }
}
