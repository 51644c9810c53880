/*
 * ANTLR parse-tree node for rule index 73 with body and close fields, both null until assigned
 * elsewhere.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class BlockContext extends ParserRuleContext
{

    public BlockContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 73;
    }

    public ExpressionNode body;
    public NameContext close;
}
