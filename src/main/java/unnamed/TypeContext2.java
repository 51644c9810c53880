/*
 * ANTLR rule context for rule index 29 with a name token and two child nodes; TypeListContext
 * holds two of these as fields.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class TypeContext2 extends ParserRuleContext {

    public Token name;
    public EnumValue qualifier;
    public NameContext arguments;

    public TypeContext2(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 29;
    }
}
