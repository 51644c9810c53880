/*
 * ANTLR parse-tree node for rule index 80 with a String key, a token and a value, all null until
 * assigned elsewhere.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class MapEntryContext extends ParserRuleContext
{

    public MapEntryContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 80;
    }

    public String key;
    public Token token;
    public NameContext value;
}
