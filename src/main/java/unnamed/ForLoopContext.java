/*
 * Parse-tree context for grammar rule 48. It keeps the keyword, open-parenthesis, semicolon and
 * close-parenthesis tokens, three name sub-contexts, an argument list and a result statement, all
 * null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ForLoopContext extends ParserRuleContext {

  public BaseStatement init;

  public Token keyword;

  public Token openParen;

  public NameContext condition;

  public NameContext update;

  public NameContext step;

  public Token semicolon;

  public Token closeParen;

  public ArgumentListContext arguments;

  public ForLoopContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 48;
  }
}
