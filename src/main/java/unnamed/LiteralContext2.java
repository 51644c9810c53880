/*
 * ANTLR rule context for rule index 65 with four AssignmentContext2 fields, an operator token and
 * an ExpressionNode, all null until assigned; NameContext holds one in its qualified field.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class LiteralContext2 extends ParserRuleContext {

    public AssignmentContext2 left;
    public Token operator;
    public AssignmentContext2 right;

    public AssignmentContext2 extra;
    public AssignmentContext2 tail;
    public ExpressionNode literal;

    public LiteralContext2(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 65;
    }
}
