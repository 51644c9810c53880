/*
 * Parse-tree node for grammar rule 69. Parser actions fill its labelled tokens and child contexts,
 * including a nested StatementContext4 operand, and store the built ExpressionNode in result.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class StatementContext4 extends ParserRuleContext
{


    public StatementContext4(ParserRuleContext parentCtx, int invokingState)
    {
        super(parentCtx, invokingState);
    }

    public int getRuleIndex()
    {
        return 69;
    }

    public ExpressionNode result;
    public StatementContext4 operand;
    public ExpressionContext3 expression;
    public Token operator;
    public Token member;
    public BlockListContext argument;
    public NameContext label;
    public TypeContext target;
    public TryContext initializer;
    public QualifiedNameContext condition;
}
