/*
 * Models a conditional statement with an optional else branch. setScope opens one child scope
 * named "if" that is shared by the condition and both branches. execute analyses and simplifies
 * the condition and resolves both branches; resolve then folds a literal condition into the chosen
 * branch. generate writes a conditional branch into uniquely labelled blocks, leaving out jumps
 * and the end block where isConstant allows.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class IfStatement extends BaseStatement {
    private ExpressionNode condition;
    private BaseStatement trueBranch;
    /**
     * A null falseBranch means there is no else; every method checks for it.
     */
    private BaseStatement falseBranch;

    IfStatement(ExpressionNode condition, BaseStatement trueBranch, BaseStatement falseBranch) {
        this.condition = condition;
        this.trueBranch = trueBranch;
        this.falseBranch = falseBranch;
    }

    @Override
    public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        // Both branches share this one child scope rather than getting one each.
        super.setScope(new CodeScope(scope, "if"));
        this.condition.setScope(this.getScope());
        this.trueBranch.setScope(this.getScope());
        if (this.falseBranch != null) {
            this.falseBranch.setScope(this.getScope());
        }

    }

    @Override
    public void write(CodeWriter writer) throws IOException {
        writer.write("if (");
        this.condition.write(writer);
        writer.writeLine(")");
        // Non-block branches are indented one level, since a Block lays itself out; an expression
        // branch also needs its statement terminator.
        if (!(this.trueBranch instanceof Block)) {
            writer.indent();
        }

        this.trueBranch.write(writer);
        if (this.trueBranch instanceof ExpressionNode) {
            writer.endStatement();
        }

        if (!(this.trueBranch instanceof Block)) {
            writer.unindent();
        }

        if (this.falseBranch != null) {
            writer.writeLine("else");
            if (!(this.falseBranch instanceof Block)) {
                writer.indent();
            }

            this.falseBranch.write(writer);
            if (this.falseBranch instanceof ExpressionNode) {
                writer.endStatement();
            }

            if (!(this.falseBranch instanceof Block)) {
                writer.unindent();
            }
        }

    }

    @Override
    protected void execute() throws LocatedException {
        // The order matters: wrap, run, then simplify2 (which needs the run), then TypedUtil's
        // single-element unwrap on the simplified result.
        this.condition = new ValueWrapper(this.condition);
        this.condition.run();
        this.condition = this.condition.simplify2();
        this.condition = TypeUtil.unwrapSingleElement(this.condition);
        // Each branch is run and replaced by its resolved form, which resolve's assertions later
        // expect.
        this.trueBranch.run();
        this.trueBranch = this.trueBranch.resolve();
        if (this.falseBranch != null) {

            this.falseBranch.run();
            this.falseBranch = this.falseBranch.resolve();
        }
    }

    @Override
    void emit(LlvmWriter emitter) throws IOException {
        this.condition.emit(emitter);
        this.trueBranch.emit(emitter);
        if (this.falseBranch != null) {
            this.falseBranch.emit(emitter);
        }
    }

    @Override
    public void generate(LlvmWriter writer) throws IOException, LocatedException {
        assert (AssertUtil.check(this.isDone()));
        assert (AssertUtil.check(this.isSimplified()));
        this.condition.generate(writer);
        // One metadata id makes all three labels unique per statement; id 7 gives IfTrue_7,
        // IfFalse_7 and IfEnd_7, and with no else the false edge goes straight to IfEnd_7.
        int label = writer.nextMetadataId();
        String trueLabel = "IfTrue_" + label;
        String endLabel = "IfEnd_" + label;
        String falseLabel = this.falseBranch != null ? "IfFalse_" + label : endLabel;
        writer.branchIf(this.condition.result, trueLabel, falseLabel);
        writer.startBlock(trueLabel);
        this.trueBranch.generate(writer);
        // A jump to the end is written only for a branch whose isConstant is false.
        if (!this.trueBranch.isConstant()) {
            writer.branchTo(endLabel);
        }

        if (this.falseBranch != null) {
            writer.startBlock(falseLabel);
            this.falseBranch.generate(writer);
            if (!this.falseBranch.isConstant()) {
                writer.branchTo(endLabel);
            }
        }

        // The end block is opened only when the whole statement is not constant, such as when one
        // branch is not constant.
        if (!this.isConstant()) {
            writer.startBlock(endLabel);
        }

    }

    @Override
    public BaseStatement resolve() throws LocatedException {

        // These assertions require that execute has already resolved both branches and simplified
        // the condition.
        assert (AssertUtil.check(this.trueBranch == this.trueBranch.resolve()));
        assert (AssertUtil.check(this.falseBranch != null ? this.falseBranch == this.falseBranch.resolve() : true));
        assert (AssertUtil.check(this.condition == this.condition.simplify2()));
        // A literal true yields the true branch; a literal false yields the else branch, or an
        // EmptyStmt when there is none.
        if (this.condition instanceof BooleanLiteral) {
            if (((BooleanLiteral) this.condition).getValue()) {
                return this.trueBranch;
            } else {
                return this.falseBranch != null ? this.falseBranch : new EmptyStmt();
            }
        } else {
            return this;
        }
    }

    @Override
    public boolean isConstant() {
        // With a non-literal condition, constant needs both branches constant and an else branch
        // present.
        if (this.condition instanceof BooleanLiteral) {
            return ((BooleanLiteral) this.condition).value ? this.trueBranch.isConstant() : this.falseBranch.isConstant();
        } else {
            return this.trueBranch.isConstant() && this.falseBranch != null && this.falseBranch.isConstant();
        }
    }

    /**
     * Branches are copied as statements and the condition duplicated; only the location is carried
     * over besides them.
     */
    public IfStatement copyIf() {
        IfStatement result = new IfStatement(this.condition.duplicate(), this.trueBranch.copyStatement(), this.falseBranch != null ? this.falseBranch.copyStatement() : null);
        result.setLocation(this.getLocation());
        return result;
    }

    @Override
    public BaseStatement copyStatement() {
        return copyIf();
    }

    @Override
    public AbstractNode resolveNode() throws LocatedException {
        return resolve();
    }

    @Override
    public AbstractNode copyNode() {
        return copyIf();
    }

    @Override
    public Object clone() {
        return copyIf();
    }
}
