/*
 * Parse-tree node for grammar rule 36, holding the matched keyword token, an argument-list context
 * and the Declaration built from them.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ModifierContext2 extends ParserRuleContext
{


    public ModifierContext2(ParserRuleContext parentCtx, int invokingState)
    {
        super(parentCtx, invokingState);
    }

    public int getRuleIndex()
    {
        return 36;
    }

    public Declaration result;
    public Token keyword;
    public ArgumentListContext arguments;
}
