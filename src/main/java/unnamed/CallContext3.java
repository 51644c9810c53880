/*
 * Parse-tree context for grammar rule 13, with slots for a result node and a primary sub-context
 * between an opening and a closing keyword token.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class CallContext3 extends ParserRuleContext {

  public TypeAliasDeclaration statement;

  public Token keyword;

  public PrimaryContext expression;

  public Token closeKeyword;

  public CallContext3(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 13;
  }
}
