/*
 * Parse-tree context for grammar rule 10; its raw statements list starts null and a parameter-list
 * sub-context sits beside it.
 */
package unnamed;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class StatementListContext extends ParserRuleContext {

  public List statements;

  public ParameterListContext parameters;

  public StatementListContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 10;
  }
}
