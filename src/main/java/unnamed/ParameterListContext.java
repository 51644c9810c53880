/*
 * Parse-tree context for grammar rule 11; its raw parameters list starts null, and first and
 * second hold literal sub-contexts.
 */
package unnamed;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ParameterListContext extends ParserRuleContext {

  public List parameters;

  public LiteralContext3 first;

  public LiteralContext3 second;

  public ParameterListContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 11;
  }
}
