/*
 * ANTLR rule context for rule index 21 with three child nodes and a keyword token;
 * ClassBodyContext and ConditionContext both hold one of these in a field.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class DeclarationContext2 extends ParserRuleContext {

    public PrimaryContext type;
    public NameContext name;

    public ConstDeclaration modifiers;
    public Token keyword;

    public DeclarationContext2(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 21;
    }
}
