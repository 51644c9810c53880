package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse-tree node for a declaration's list of modifiers, such as const or @packed.
 */
public class ModifierListContext extends ParserRuleContext {

    public ModifierListContext(final ParserRuleContext parent, final int invokingState) {
        super(parent, invokingState);
    }
}
