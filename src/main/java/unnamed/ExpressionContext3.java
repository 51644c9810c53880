/*
 * Parse-tree node for grammar rule 70. Parser actions fill its public fields with the matched
 * operator token and labelled subrule contexts.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ExpressionContext3 extends ParserRuleContext
{


    public ExpressionContext3(ParserRuleContext parentCtx, int invokingState)
    {
        super(parentCtx, invokingState);
    }

    public int getRuleIndex()
    {
        return 70;
    }

    /**
     * The expression built from the fields below; like the other fields, it stays null until a
     * parser action assigns it.
     */
    public ExpressionNode result;
    public Token operator;
    public NumberContext2 arguments;
    public QualifiedNameContext2 right;
    public FlagContext left;
    public TypeRefContext type;
    public IntegerContext condition;
    public IdentifierContext name;
    public ReturnContext annotation;
    public BlockContext literal;
    public ProgramContext2 typeArguments;
    public ImportContext2 index;
}
