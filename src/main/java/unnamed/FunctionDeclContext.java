/*
 * ANTLR parse-tree node for rule index 18 tying a token, a Function2 type, a name, parameters and
 * a body together; every field starts null.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class FunctionDeclContext extends ParserRuleContext
{

    public FunctionDeclContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 18;
    }

    public Token token;
    public Function2 type;
    public PrimaryContext name;
    public ParamsContext params;
    public ArgumentListContext body;
}
