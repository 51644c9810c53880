/*
 * ANTLR rule context for rule index 4 with nine single child-node fields, each of a different
 * type, plus a statements list.
 */
package unnamed;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class BlockContext2 extends ParserRuleContext {

    public AssignContext conditional;
    public ListContext switchStatement;
    public ArrayContext tryStatement;
    public ReturnContext2 throwStatement;

    public FieldContext returnStatement;
    public ModifierContext2 expression;
    public ThrowContext2 loop;

    public BreakContext initializer;
    public ClassBodyContext declaration;

    /**
     * Unlike the lists in most sibling contexts, this one has no initializer, so it is null until
     * assigned and readers must check it.
     */
    public List statements;

    public BlockContext2(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 4;
    }
}
