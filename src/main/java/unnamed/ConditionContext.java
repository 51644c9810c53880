/*
 * ANTLR rule context for rule index 45 with four child-node fields, among them a CaseContext and a
 * DeclarationContext2, all null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ConditionContext extends ParserRuleContext {

    public BlockItem left;
    public CaseContext right;
    public DeclarationContext2 body;

    public StatementContext5 test;

    public ConditionContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 45;
    }
}
