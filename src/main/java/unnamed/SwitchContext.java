/*
 * ANTLR rule context for rule index 68 that can point to another SwitchContext through next, with
 * a token, two child nodes and a cases list that starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class SwitchContext extends ParserRuleContext {

    public SwitchContext next;
    public Token token;
    public ExpressionNode label;
    public StatementContext4 body;

    public List cases = new ArrayList<>();

    public SwitchContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 68;
    }
}
