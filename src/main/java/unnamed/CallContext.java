/*
 * ANTLR parse-tree node for rule index 19 linking a callee, a token, an argument list and a block;
 * every field starts null.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class CallContext extends ParserRuleContext
{

    public CallContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 19;
    }

    public MacroDeclaration callee;
    public Token token;
    public ArgListContext args;
    public StatementContext5 block;
}
