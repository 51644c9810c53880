/*
 * ANTLR rule context for rule index 47; the constructor only passes parent and invoking state on,
 * and its four public fields stay null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class ArgumentContext2 extends ParserRuleContext {

    public QualifiedNameContext2 type;
    public Token identifier;
    public NameContext target;
    public AssignStatement value;

    public ArgumentContext2(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 47;
    }
}
