/*
 * Parse-tree context for grammar rule 34 that collects elements and keeps separate slots for the
 * first and last expression sub-contexts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ElementListContext extends ParserRuleContext {

  public List elements;

  public ExpressionContext4 first;

  public ExpressionContext4 last;

  public ElementListContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
    // The raw elements list starts empty here, so it is never null, while first and last start
    // null.
    elements = new ArrayList();
  }

  @Override
  public int getRuleIndex() {
    return 34;
  }
}
