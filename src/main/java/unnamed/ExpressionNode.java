/*
 * Base for expression nodes that fixes how an expression is copied, simplified, printed and
 * lowered to LLVM. All copy entry points route to duplicate. Both simplify entry points route to
 * simplify2, which by default returns the node itself. Lowering runs generate, which stores
 * evaluate's result so that getResult can return it, so getResult must come after generate.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

abstract class ExpressionNode extends BaseStatement {
    public abstract ExpressionNode duplicate();

    @Override
    public BaseStatement copy2() {
        return duplicate();
    }

    public ExpressionNode simplify2() throws LocatedException {
        return this;
    }

    abstract DataType getOperation();

    @Override
    public boolean isConstant() {
        return false;
    }

    boolean isNegative() {
        return false;
    }

    boolean isZero() {
        return false;
    }

    Declaration getDomain() {
        // Subclasses that have a domain must override this, since the base always throws.
        throw new IllegalStateException("Unimplemented");
    }

    abstract int getPrecedence();

    // Wraps the operand in parentheses when it binds less tightly than this node.
    protected final void writeOperand(CodeWriter out, ExpressionNode value) throws IOException {
        // A larger precedence number binds less tightly. With this node at 2 and the operand at 4,
        // the operand is wrapped; at equal numbers it is not.
        if (getPrecedence() < value.getPrecedence()) {
            out.write('(');
            value.write(out);
            out.write(')');
        } else {
            value.write(out);
        }
    }

    @Override
    protected boolean isConsistent() {
        return super.isConsistent();
    }

    @Override
    void emit(LlvmWriter w) {
    }

    @Override
    public final void generate(LlvmWriter llvm) throws IOException, LocatedException {
        // Both checks run only with assertions enabled; the node must be done and simplified
        // first.
        assert AssertUtil.check(isDone());
        assert AssertUtil.check(isSimplified());
        result = this.evaluate(llvm);
    }

    abstract TypedName evaluate(LlvmWriter llvm) throws IOException, LocatedException;

    protected TypedName evaluateNamed(LlvmWriter llvm, String name) throws IOException, LocatedException {
        final TypedName value1 = evaluate(llvm);
        // The node is evaluated first, then its operation type emits the member access on that
        // value.
        return getOperation().emitMember(llvm, value1, name);
    }

    protected TypedName evaluateWith(LlvmWriter llvm, TypedName value2) throws IOException, LocatedException {
        final TypedName value1 = evaluate(llvm);
        return getOperation().emitOperation(llvm, value1, value2);
    }

    protected TypedName result;

    public TypedName getResult() {
        assert AssertUtil.check(result != null);
        return result;
    }

    @Override
    public BaseStatement copyStatement() {
        return duplicate();
    }

    @Override
    public BaseStatement resolve() throws LocatedException {
        return simplify2();
    }

    @Override
    public AbstractNode simplifyNode() throws LocatedException {
        return simplify2();
    }

    @Override
    public AbstractNode copyNode() {
        return duplicate();
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
