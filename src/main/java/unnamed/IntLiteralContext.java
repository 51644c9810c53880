/*
 * ANTLR parse-tree node for rule index 82; value is a long that reads 0 until assigned, and
 * integer starts null.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class IntLiteralContext extends ParserRuleContext
{

    public IntLiteralContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 82;
    }

    public long value;
    public IntegerContext integer;
}
