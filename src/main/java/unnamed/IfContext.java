/*
 * Parse-tree context for grammar rule 9, with slots for a result node, a keyword token, a
 * statement-list block and a class-body else block.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class IfContext extends ParserRuleContext {

  public TemplateDeclaration statement;

  public Token keyword;

  public StatementListContext block;

  public ClassBodyContext elseBlock;

  public IfContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 9;
  }
}
