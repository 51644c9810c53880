/*
 * ANTLR rule context for rule index 72 with three child-node fields, including a PrimaryContext
 * and a NameContext, all null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ReturnContext extends ParserRuleContext {

    public PrimaryContext block;
    public BitcastExpr value;
    public NameContext expression;

    public ReturnContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 72;
    }
}
