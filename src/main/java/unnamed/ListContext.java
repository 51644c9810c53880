/*
 * ANTLR parse-tree node for rule index 39 with the same token, items and value fields as
 * ArrayContext, all starting null.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ListContext extends ParserRuleContext
{

    public ListContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 39;
    }

    public Token token;
    public Declaration items;
    public ArgumentListContext value;
}
