/*
 * ANTLR parse-tree node for rule index 20 holding a list of ValueContext args and a token; args
 * starts null, not as an empty list.
 */
package unnamed;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ArgListContext extends ParserRuleContext
{

    public ArgListContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 20;
    }

    public List<ValueContext> args;
    public Token token;
}
