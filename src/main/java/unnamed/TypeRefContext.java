/*
 * ANTLR parse-tree node for rule index 59 with an ExpressionNode type and a NameContext dims, both
 * starting null.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class TypeRefContext extends ParserRuleContext
{

    public TypeRefContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 59;
    }

    public ExpressionNode type;
    public NameContext dims;
}
