/*
 * ANTLR parse-tree node for rule index 55 with a token, a label, an expression, a block and two
 * StatementContext5 parts, thenPart and elsePart.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class StatementContext2 extends ParserRuleContext
{

    public StatementContext2(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 55;
    }

    public Token token;
    public BaseStatement label = null;
    public IfStatement expr;
    public BlockContext block;
    public StatementContext5 thenPart;
    public StatementContext5 elsePart;
}
