/*
 * Parse-tree context for grammar rule 46. It has one slot per possible sub-context, among them
 * name, assignment, loop, declaration, throw, variable declaration, nested statement, while and
 * for loops, plus a result statement and a token, all null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class StatementContext5 extends ParserRuleContext {

  public BaseStatement statement;

  public NameContext name;

  public AssignmentContext assignment;

  public ArgumentListContext arguments;

  public ModifierContext modifier;

  public LoopContext loop;

  public DeclarationContext declaration;

  public ThrowContext throwStatement;

  public VariableDeclContext variableDecl;

  public StatementContext2 nestedStatement;

  public ParameterContext2 parameter;

  public WhileContext whileLoop;

  public ForLoopContext forLoop;

  public ArgumentContext2 argument;

  public Token token;

  public StatementContext5(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return 46;
  }
}
