/*
 * ANTLR parse-tree node for rule index 16 holding a token and a String text, both null until
 * assigned elsewhere.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class StringContext extends ParserRuleContext
{

    public StringContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 16;
    }

    public Token token;
    public String text;
}
