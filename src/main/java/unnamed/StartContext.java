/*
 * ANTLR parse-tree node for rule index 0, the lowest index among these nodes, with header and body
 * fields that start null.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class StartContext extends ParserRuleContext
{

    public StartContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 0;
    }

    public NitroScript header;
    public MemberListContext body;
}
