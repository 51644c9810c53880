/*
 * Reports a member name missing from a type, a declaration or an expression. Each constructor
 * stores exactly one of the three owners and leaves the others null, and the message names the
 * member and the owner's source text.
 */
package unnamed;

class MemberNotFoundException extends LocatedException {
    private final ExpressionNode expression;
    private final String member;
    private final Declaration declaration;
    private final DataType type;

    public MemberNotFoundException(DataType type, String member) {
        super("Member " + member + " not found in type: " + type.toSource());
        this.type = type;
        this.declaration = null;
        this.expression = null;
        this.member = member;
    }

    public MemberNotFoundException(Declaration declaration, String member) {
        super("Member " + member + " not found in declaration: " + declaration.toSource());
        this.type = null;
        this.declaration = declaration;
        this.expression = null;
        this.member = member;
    }

    public MemberNotFoundException(ExpressionNode expression, String member) {
        // Only this form passes a source location, taken from the expression.
        super("Member " + member + " not found in expression: " + expression.toSource(), expression.getLocation());
        this.type = null;
        this.declaration = null;
        this.expression = expression;
        this.member = member;
    }
}
