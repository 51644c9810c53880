/*
 * ANTLR parse-tree node for rule index 42 pairing a target with a value and a token.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class AssignContext extends ParserRuleContext
{

    public AssignContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 42;
    }

    public InitCall target;
    public Token token;
    /**
     * Starts false, and this class never changes it.
     */
    public boolean compound = false;
    public ArgumentListContext value;
}
