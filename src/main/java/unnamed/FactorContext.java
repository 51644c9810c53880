/*
 * Parse-tree node for the rule at index 5, with slots for its matcher and for an identifier,
 * argument or nested statement context.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class FactorContext extends ParserRuleContext {
  public ClassMatcher matcher;

  public IdentifierContext identifier;

  public ArgumentContext argument;

  public StatementContext statement;

  public FactorContext(ParserRuleContext parent, int invokingStateNumber) {
    super(parent, invokingStateNumber);
  }

  @Override
  public int getRuleIndex() {
    return 5;
  }
}
