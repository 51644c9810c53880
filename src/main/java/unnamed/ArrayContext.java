/*
 * ANTLR parse-tree node for rule index 40; items, value and token stay null until code outside
 * this class assigns them.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ArrayContext extends ParserRuleContext
{

    public ArrayContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 40;
    }

    public Declaration items;
    public ArgumentListContext value;
    public Token token;
}
