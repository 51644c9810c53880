/*
 * ANTLR parse-tree node for rule index 53 grouping a name, token, params, two TypeRefContext
 * fields, an initializer and an annotation, all null until assigned elsewhere.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class DeclarationContext extends ParserRuleContext
{

    public DeclarationContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 53;
    }

    public ForStatement name;
    public Token token;
    public ArrayTypeContext params;
    public TypeRefContext returnType;
    public TypeRefContext bodyType;
    public StatementContext5 initializer;
    public CaseContext annotation;
}
