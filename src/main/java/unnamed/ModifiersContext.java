package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * The parse tree node of the modifiers in front of a declaration.
 */
public class ModifiersContext extends ParserRuleContext
{
    public ModifiersContext(ParserRuleContext parentCtx, int invokingState)
    {
        super(parentCtx, invokingState);
    }
}
