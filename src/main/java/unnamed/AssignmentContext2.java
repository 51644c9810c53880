/*
 * Parse-tree context for grammar rule 66, with slots for one expression node and four postfix
 * sub-contexts, each null until a parser assigns it.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class AssignmentContext2 extends ParserRuleContext {

  public ExpressionNode expression;

  public PostfixContext target;

  public PostfixContext value;

  public PostfixContext index;

  public PostfixContext extra;

  public AssignmentContext2(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 66;
  }
}
