/*
 * ANTLR parse-tree node for rule index 30 carrying a single DataType field, null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class TypeContext extends ParserRuleContext
{

    public TypeContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 30;
    }

    public DataType type;
}
