/*
 * ANTLR parse-tree node for rule index 8 with a path and two tokens, token and alias, all null
 * until set elsewhere.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ImportContext extends ParserRuleContext
{

    public ImportContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 8;
    }

    public ImportStatement path;
    public Token token;
    public Token alias;
}
