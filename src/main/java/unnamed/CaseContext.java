/*
 * ANTLR rule context for rule index 22; guard is explicitly set to null, the same default the
 * other four fields start with.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class CaseContext extends ParserRuleContext {
    public Token token;
    public VarDecl value;
    public NameContext body;
    public PrimaryContext pattern;
    public ExpressionNode guard = null;

    public CaseContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 22;
    }
}
