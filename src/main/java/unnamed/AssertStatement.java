/*
 * Lowers an assert into an if statement that runs only when the condition is false. That branch
 * calls a failure routine with the condition's source text, the message and the line and column,
 * then traps. When the scope has no unit, the assert becomes an empty statement instead. After
 * execute, resolve returns the reduced statement, and generate must never be reached.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;

final class AssertStatement extends BaseStatement {

    private final ExpressionNode condition;
    private BaseStatement reduced;
    private final ExpressionNode message;

    AssertStatement(ExpressionNode condition) {
        this.condition = condition;
        // Without a message, an empty raw expression is passed as the message argument.
        message = new RawExpression("");
    }

    AssertStatement(ExpressionNode condition, ExpressionNode message) {
        this.condition = condition;
        this.message = message;
    }

    public BaseStatement copyStatement() {
        // The copy keeps both the condition and the message.
        AssertStatement stmt = new AssertStatement(condition.duplicate(), message.duplicate());
        stmt.setLocation(getLocation());
        return stmt;
    }

    private void reduceAssert() throws LocatedException {
        reduced = new EmptyStmt();
        reduced.setScope(getScope());
        reduced.run();
        reduced.setLocation(getLocation());
    }

    @Override
    protected void execute() throws LocatedException {
        Block block = new Block();
        ArrayList args = new ArrayList();
        // The condition goes in as source text, so the failure routine can report what was
        // asserted.
        args.add(new RawExpression(condition.toSource()));
        args.add(message);
        args.add(new IntConstant(new Int32Type(), location.getLine()));
        args.add(new IntConstant(new Int32Type(), location.getColumn()));
        block.addStatement(new MethodCall(new NameReference("__nitro_assertion_failed"), args));
        block.addStatement(new TrapStatement(false));

        // The failure block runs only when the condition does not hold
        NotExpression c = new NotExpression(condition);
        c.setLocation(getLocation());
        reduced = new IfStatement(c, block, null);
        reduced.setLocation(getLocation());
        reduced.setScope(getScope());
        reduced.run();
        // The if statement is built and resolved even when it is replaced just below.
        reduced = reduced.resolve();

        // In a scope without a unit the assert compiles to nothing.
        if (!getScope().hasUnit()) {
            reduceAssert();
        }
    }

    public void write(CodeWriter sb) throws IOException {
        sb.append("assert ");
        condition.write(sb);
        sb.append(';');
        sb.newLine();
    }

    public BaseStatement resolve() throws LocatedException {
        return reduced.resolve();
    }

    void emit(LlvmWriter w) { }

    public void generate(LlvmWriter w) {
        throw new IllegalStateException("This instruction should have been reduced");
    }

    public AbstractNode simplify() throws LocatedException {
        return resolve();
    }

    public AbstractNode copy() {
        return copyStatement();
    }

    public Object clone() {
        return copyStatement();
    }

}
