/*
 * ANTLR rule context for rule index 44 with one ConditionContext field and an expressions list
 * that starts empty; ArgumentListContext and CallContext2 both point to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ExpressionListContext extends ParserRuleContext {

    public ConditionContext expression;
    public List expressions = new ArrayList<>();

    public ExpressionListContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 44;
    }
}
