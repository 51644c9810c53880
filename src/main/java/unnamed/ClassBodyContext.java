/*
 * ANTLR rule context for rule index 5 with thirteen public child-node fields, each of a different
 * context type and none initialized, so every one reads null until something assigns it; the class
 * adds nothing beyond its rule index.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ClassBodyContext extends ParserRuleContext {

    public DeclarationContext2 superclass;
    public CaseContext interfaces;

    public FunctionDeclContext body;
    public Declaration modifiers;
    public CallContext decorators;

    public IfContext enumBody;
    public MethodContext type;

    public FunctionDeclContext2 typeParams;
    public StatementContext3 name;

    public CallContext3 members;

    public ContinueContext initializers;
    public ImportContext annotations;
    public DeclarationContext3 comments;

    public ClassBodyContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 5;
    }
}
