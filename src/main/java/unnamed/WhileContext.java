/*
 * Parse-tree context for grammar rule 49, with slots for a switch statement result, a keyword
 * token, a block body and a block-chain sub-context.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class WhileContext extends ParserRuleContext {

  public SwitchStatement statement;

  public Token keyword;

  public BlockContext body;

  public BlockChainContext chain;

  public WhileContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 49;
  }
}
