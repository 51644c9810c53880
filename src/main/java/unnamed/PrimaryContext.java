/*
 * Parse-tree context for grammar rule 32. Its first and second slots are themselves primary
 * contexts, so these nest; it also has type, try, block-list and name sub-contexts and keyword and
 * closing tokens.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class PrimaryContext extends ParserRuleContext {

  public DataType statement;

  public PrimaryContext first;

  public PrimaryContext second;

  public TypeContext type;

  public Token keyword;

  public TryContext tryBlock;

  public Token closeKeyword;

  public BlockListContext list;

  public NameContext name;

  public PrimaryContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 32;
  }
}
