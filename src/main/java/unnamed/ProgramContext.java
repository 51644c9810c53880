/*
 * Parse-tree node for the rule at index 0, with slots for a StatementContext and a ClassMatcher.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ProgramContext extends ParserRuleContext {
  public ClassMatcher matcher;

  public StatementContext statement;

  public ProgramContext(ParserRuleContext parent, int invokingStateNumber) {
    super(parent, invokingStateNumber);
  }

  @Override
  public int getRuleIndex() {
    return 0;
  }
}
