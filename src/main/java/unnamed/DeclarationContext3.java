/*
 * Parse-tree node for grammar rule 7. It holds the labelled child contexts and identifier token
 * filled in by parser actions, plus the PropertyDeclaration built from them.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class DeclarationContext3 extends ParserRuleContext
{


    public DeclarationContext3(ParserRuleContext parentCtx, int invokingState)
    {
        super(parentCtx, invokingState);
    }

    public int getRuleIndex()
    {
        return 7;
    }

    public PropertyDeclaration result;
    public PrimaryContext body;
    public ModifiersContext modifiers;
    public Token identifier;
    public TryContext initializer;
}
