/*
 * ANTLR rule context for rule index 57 holding one child node and one keyword token, both null
 * until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ModifierContext extends ParserRuleContext {

    public ContinueStatement annotation;
    public Token keyword;

    public ModifierContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 57;
    }
}
