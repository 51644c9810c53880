/*
 * ANTLR parse-tree node for rule index 63, carrying element and size fields that both start null.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ArrayTypeContext extends ParserRuleContext
{

    public ArrayTypeContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 63;
    }

    public AssignStatement element;
    public ParameterContext2 size;
}
