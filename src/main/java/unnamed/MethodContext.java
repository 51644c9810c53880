/*
 * ANTLR rule context for rule index 27 with two tokens and three child nodes, one of them a
 * TypeListContext; ClassBodyContext refers to it through its type field.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class MethodContext extends ParserRuleContext {

    public EnumType modifiers;
    public Token returnType;
    public TypeListContext body;
    public PrimaryContext parameters;
    public Token name;

    public MethodContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 27;
    }
}
