/*
 * ANTLR rule context for rule index 28 with first and second TypeContext2 fields and a types list
 * that starts empty; MethodContext refers to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class TypeListContext extends ParserRuleContext {

    public TypeContext2 first;
    public TypeContext2 second;

    public List types = new ArrayList<>();

    public TypeListContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 28;
    }
}
