/*
 * ANTLR parse-tree node for rule index 67 whose tail and next fields can point to further
 * PostfixContext nodes, forming a chain; all fields start null.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class PostfixContext extends ParserRuleContext
{

    public PostfixContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 67;
    }

    public ExpressionNode base;
    public Token token;
    public SwitchContext access;
    public PostfixContext tail;
    public PostfixContext next;
}
