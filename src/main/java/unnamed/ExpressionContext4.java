/*
 * Parse-tree context for grammar rule 35, with slots for a result node, a keyword token, a primary
 * sub-context and a name sub-context, all initially null.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ExpressionContext4 extends ParserRuleContext {

  public TemplateArgument statement;

  public Token keyword;

  public PrimaryContext expression;

  public NameContext name;

  public ExpressionContext4(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 35;
  }
}
