/*
 * Parse-tree context for ANTLR grammar rule 71. Its public slots hold the rule's results and
 * sub-contexts, and a parser fills them in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ArgumentListContext2 extends ParserRuleContext {

  public ElementList statement;

  public List arguments;

  public NameContext first;

  public NameContext second;

  public IntLiteralContext count;

  public ArgumentListContext2(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
    // Only the raw arguments list is created here, so appending needs no null check; every other
    // slot stays null until assigned.
    arguments = new ArrayList();
  }

  @Override
  public int getRuleIndex() {
    return 71;
  }
}
