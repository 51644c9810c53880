/*
 * ANTLR rule context for rule index 54 with three child-node fields and a keyword token; none is
 * initialized, so each reads null until set.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class LoopContext extends ParserRuleContext {

    public DoWhileStmt init;
    public StatementContext5 condition;
    public NameContext body;

    public Token keyword;

    public LoopContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 54;
    }
}
