/*
 * ANTLR rule context for rule index 77 with two NameContext fields and two lists: elements starts
 * empty, while items has no initializer and stays null until assigned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ExpressionContext2 extends ParserRuleContext {

    public NameContext left;
    public NameContext right;

    public List items;

    public List elements = new ArrayList<>();

    public ExpressionContext2(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 77;
    }
}
