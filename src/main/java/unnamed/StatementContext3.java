/*
 * ANTLR rule context for rule index 23 with two tokens and three child nodes, one of them a
 * BlockContext2; ClassBodyContext holds one in its name field.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class StatementContext3 extends ParserRuleContext {

    public Token label;
    public ExpressionContext3 condition;
    public ComponentBuilder expression;

    public Token keyword;
    public BlockContext2 otherwise;

    public StatementContext3(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 23;
    }
}
