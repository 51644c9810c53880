/*
 * Parse-tree context for grammar rule 81. previous links to another context of the same class,
 * forming a chain, alongside a name string and an identifier token.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class QualifiedNameContext2 extends ParserRuleContext {

  public String name;

  public QualifiedNameContext2 previous;

  public Token identifier;

  public QualifiedNameContext2(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 81;
  }
}
