/*
 * ANTLR rule context for rule index 31 with two tokens and four child nodes; resource is
 * explicitly set to null, the same value the others start with.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class TryContext extends ParserRuleContext {
    public Token token;
    public LlvmVectorType block;
    public ExpressionNode resource = null;
    public TypeContext catchClause;
    public NameContext finallyBlock;
    public Token keyword;

    public TryContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 31;
    }
}
