/*
 * Parse-tree node for the rule at index 10, with a long value slot and four separate token slots.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class LiteralContext extends ParserRuleContext {
  public long value;

  public Token firstToken;

  public Token secondToken;

  public Token thirdToken;

  public Token fourthToken;

  public LiteralContext(ParserRuleContext parent, int invokingStateNumber) {
    super(parent, invokingStateNumber);
  }

  @Override
  public int getRuleIndex() {
    return 10;
  }
}
