/*
 * ANTLR parse-tree node for rule index 25 collecting parameter nodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ParamListContext extends ParserRuleContext
{

    public ParamListContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 25;
    }

    /**
     * Starts as an empty list on every node, so it can be added to without a null check; first and
     * second start null.
     */
    public List<ParamContext> params = new ArrayList<>();
    public ParamContext first;
    public ParamContext second;
}
