/*
 * ANTLR rule context for rule index 52 with a keyword token and three child nodes, among them a
 * StatementContext5, the same type ConditionContext and LoopContext use.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ThrowContext extends ParserRuleContext {
    public Token keyword;
    public StatementContext5 terminator;
    public BlockContext body;
    public WhileStatement expression;

    public ThrowContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 52;
    }
}
