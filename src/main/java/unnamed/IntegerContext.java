/*
 * ANTLR parse-tree node for rule index 83 with four Token fields (token, sign, radix, suffix) and
 * a long value that starts at 0.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class IntegerContext extends ParserRuleContext
{

    public IntegerContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 83;
    }

    public Token token;
    public Token sign;
    public Token radix;
    public Token suffix;
    public long value;
}
