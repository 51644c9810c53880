/*
 * Parse-tree context for grammar rule 12, holding only a result node and one keyword token, both
 * null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class LiteralContext3 extends ParserRuleContext {

  public TemplateParameter statement;

  public Token keyword;

  public LiteralContext3(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 12;
  }
}
