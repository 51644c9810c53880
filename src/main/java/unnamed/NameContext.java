/*
 * ANTLR rule context for rule index 62, a type that many of the contexts here reference, holding
 * an ExpressionNode and a LiteralContext2.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class NameContext extends ParserRuleContext {

    public ExpressionNode identifier;
    public LiteralContext2 qualified;

    public NameContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 62;
    }
}
