/*
 * ANTLR parse-tree node for rule index 84 pairing a token with a double value that reads 0.0 until
 * assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class NumberContext2 extends ParserRuleContext
{

    public NumberContext2(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 84;
    }

    public Token token;
    public double value;
}
