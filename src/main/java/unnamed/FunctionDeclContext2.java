/*
 * Parse-tree context for grammar rule 17, with slots for a result node, a modifier list, keyword
 * and name tokens, and a member-list sub-context.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class FunctionDeclContext2 extends ParserRuleContext {

  public StructDecl statement;

  public ModifierListContext modifiers;

  public Token keyword;

  public Token name;

  public MemberListContext members;

  public FunctionDeclContext2(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 17;
  }
}
