/*
 * Parse-tree context for grammar rule 6, with slots for a result node, a keyword token and a name
 * sub-context, all null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ContinueContext extends ParserRuleContext {

  public StaticAssertDecl statement;

  public Token keyword;

  public NameContext name;

  public ContinueContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 6;
  }
}
