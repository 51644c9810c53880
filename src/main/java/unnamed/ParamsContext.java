/*
 * ANTLR parse-tree node for rule index 24; unlike ParamListContext.params, items is not
 * initialized and stays null until assigned.
 */
package unnamed;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ParamsContext extends ParserRuleContext
{

    public ParamsContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 24;
    }

    public List<ParamContext> items;
    public ParamListContext list;
}
