/*
 * ANTLR rule context for rule index 74 with two child-node fields, one of them an
 * ExpressionContext2, both null until set.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ProgramContext2 extends ParserRuleContext {

    public ExpressionContext2 declarations;
    public VectorLiteral unit;

    public ProgramContext2(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 74;
    }
}
