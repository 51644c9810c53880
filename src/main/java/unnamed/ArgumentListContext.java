/*
 * ANTLR rule context for rule index 43, with two child nodes and an operator token, all null until
 * set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ArgumentListContext extends ParserRuleContext {

    public Block first;
    public Token operator;
    public ExpressionListContext tail;

    /**
     * Starts as an empty list rather than null, so code can append to it or loop over it without a
     * null check.
     */
    public List arguments = new ArrayList<>();

    public ArgumentListContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 43;
    }
}
