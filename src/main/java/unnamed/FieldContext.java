/*
 * ANTLR parse-tree node for rule index 14 with nine public fields, among them two Port fields and
 * two Token fields, none assigned in this class.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class FieldContext extends ParserRuleContext
{

    public FieldContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 14;
    }

    public PrimaryContext type;
    public Token name;
    public Port decl;
    public Token token;
    public ArgumentListContext annotation;
    public ExprContext init;
    public NameContext value;
    public Port owner;
    public StringContext literal;
}
