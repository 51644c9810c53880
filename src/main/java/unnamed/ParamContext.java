/*
 * ANTLR parse-tree node for rule index 26 with an Argument type, a token and a default value, all
 * null at first.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ParamContext extends ParserRuleContext
{

    public ParamContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 26;
    }

    public Argument type;
    public Token token;
    public PrimaryContext defaultValue;
}
