/*
 * ANTLR rule context for rule index 51: one name token and three child nodes, among them a
 * TypeArgsContext and an ExpressionListContext, each null until set.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class CallContext2 extends ParserRuleContext {

    public Token name;
    public AbstractCase callee;
    public TypeArgsContext arguments;
    public ExpressionListContext trailer;

    public CallContext2(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 51;
    }
}
