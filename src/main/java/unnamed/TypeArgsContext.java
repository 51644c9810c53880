/*
 * ANTLR rule context for rule index 61 with first and last NameContext fields and an arguments
 * list that starts empty; CallContext2 refers to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class TypeArgsContext extends ParserRuleContext {

    public NameContext first;
    public NameContext last;

    public List arguments = new ArrayList<>();

    public TypeArgsContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 61;
    }
}
