/*
 * ANTLR rule context for rule index 58 with one token and two child-node fields, all null until
 * assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class AssignmentContext extends ParserRuleContext {
    public Token operator;
    public BreakStatement target;
    public IntegerContext value;

    public AssignmentContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 58;
    }
}
