/*
 * ANTLR rule context for rule index 85 that holds a single boolean, false until set, and has no
 * child-node fields.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class FlagContext extends ParserRuleContext {

    public boolean enabled;

    public FlagContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 85;
    }
}
