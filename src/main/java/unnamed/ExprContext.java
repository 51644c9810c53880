/*
 * ANTLR parse-tree node for rule index 15 with left and right fields that start null.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ExprContext extends ParserRuleContext
{

    public ExprContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 15;
    }

    public ExpressionNode left;
    public NameContext right;
}
