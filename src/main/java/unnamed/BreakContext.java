/*
 * Parse-tree context for grammar rule 37, with slots for a declaration, a keyword token and an
 * argument-list sub-context, all null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class BreakContext extends ParserRuleContext {

  public Declaration statement;

  public Token keyword;

  public ArgumentListContext arguments;

  public BreakContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 37;
  }
}
