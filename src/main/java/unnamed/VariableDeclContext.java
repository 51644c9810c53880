/*
 * Parse-tree context for grammar rule 56, with slots for a return statement, a keyword token and a
 * name sub-context, all null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class VariableDeclContext extends ParserRuleContext {

  public ReturnStatement statement;

  public Token keyword;

  public NameContext name;

  public VariableDeclContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 56;
  }
}
