/*
 * ANTLR rule context for rule index 64 with a SwitchContext, a NameContext, a ParameterNode and a
 * keyword token, each null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ParameterContext2 extends ParserRuleContext {
    public SwitchContext name;
    public NameContext value;
    public ParameterNode type;
    public Token keyword;

    public ParameterContext2(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 64;
    }
}
