/*
 * Parse-tree node for the rule at index 6, holding a name token and a TypeMatcher slot.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class IdentifierContext extends ParserRuleContext {
  public TypeMatcher matcher;

  public Token name;

  public IdentifierContext(ParserRuleContext parent, int invokingStateNumber) {
    super(parent, invokingStateNumber);
  }

  @Override
  public int getRuleIndex() {
    return 6;
  }
}
