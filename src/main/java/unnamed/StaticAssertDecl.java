/*
 * Declares a compile-time assertion. Running it runs the condition, folds it with simplify2, and
 * requires the result to be a boolean literal; a false literal throws
 * StaticAssertionFailedException. The declaration has no name and reports itself as not valid,
 * which keeps it out of the name map in StructDecl.
 */
package unnamed;

import java.io.IOException;

import com.drarovan.base.io.CodeWriter;

final class StaticAssertDecl extends Declaration {

    private ExpressionNode condition;

    StaticAssertDecl(ExpressionNode condition) {
        this.condition = condition;
    }

    @Override
    void generate(LlvmWriter w) {

    }

    @Override
    public void generateInit(LlvmWriter llvmwriter) {
    }

    @Override
    public String getName() {
        // Callers must check isValid first, as StructDecl.execute does, because this method always
        // throws.
        throw new IllegalStateException("The name of a static assertion should never be asked");
    }

    @Override
    public boolean isValid() {
        // A false value here makes StructDecl skip adding the assertion to its name map.
        return false;
    }

    @Override
    public Declaration copyDeclaration() {
        final StaticAssertDecl copy = new StaticAssertDecl(condition.duplicate());
        copy.setLocation(getLocation());
        return copy;
    }

    @Override
    protected void execute() throws LocatedException {
        condition.run();
        final ExpressionNode folded = condition.simplify2();
        // The type check comes before the constant check, so a non-constant integer expression is
        // reported as a type mismatch and not as a non-constant.
        if (!(folded.getOperation() instanceof BoolType)) {
            throw new TypeMismatchException(folded, new BoolType());
        }
        if (!(folded instanceof BooleanLiteral)) {
            throw new LocatedException("Expression is not a constant boolean value expression: " + folded.toSource(), getLocation());
        }
        // Reaching this line means the folded condition is a constant boolean. Only the value
        // false fails the assertion.
        if (!((BooleanLiteral) folded).getValue()) {
            throw new StaticAssertionFailedException(this);
        }
    }

    @Override
    public void write(CodeWriter code) throws IOException {
        code.print("static_assert ");
        condition.write(code);
        code.println(";");
    }

    @Override
    public void setScope(CodeScope s) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(s);
        condition.setScope(getScope());
    }

    @Override
    public AbstractNode copy() {
        return copyDeclaration();
    }

    @Override
    public Object clone() {
        return copyDeclaration();
    }
}
