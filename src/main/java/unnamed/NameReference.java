/*
 * Represents the use of an identifier. execute looks up its declaration in the scope table and
 * sets the type: constants and non-terminated globals take the declared type, while other
 * variables and unallocated arguments take a wrapped type. A terminated declaration with "this" in
 * scope is rewritten as a member access through this, or through this.__mono for mono variables.
 * simplify2 substitutes constant values and that member access, and evaluate returns the
 * declaration's label.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class NameReference extends ExpressionNode {
    final String name;
    private Declaration declaration;
    /**
     * Set only when the name stands for a member reached through this; simplify2 then returns it
     * in place of this node.
     */
    private MemberAccess thisAccess;
    /**
     * For example, a local variable of type T gets DataType.wrap(T) here, while a non-terminated
     * global gets T itself.
     */
    private DataType type;

    public NameReference(String name) {
        this.name = name;
    }

    @Override
    int getPrecedence() {
        return 0;
    }

    @Override
    DataType getOperation() {
        return this.type;
    }

    @Override
    public void write(CodeWriter writer) throws IOException {
        writer.write(this.name);
    }

    @Override
    public void execute() throws LocatedException {
        Scope table = this.getScope().getTable();
        this.declaration = table.resolve(this);
        // Constants return early and never get a this-access.
        if (this.declaration instanceof ConstDeclaration) {
            this.type = this.declaration.getType();
            return;
        } else if (this.declaration instanceof VarDecl) {
            if (((VarDecl) this.declaration).isGlobal() && !this.declaration.isTerminated()) {
                this.type = this.declaration.getType();
            } else {
                this.type = DataType.wrap(this.declaration.getType());
            }
        } else if (this.declaration instanceof Argument) {
            final Argument argument = (Argument) this.declaration;
            if (argument.isAllocated()) {
                this.type = this.declaration.getType();
            } else {
                this.type = DataType.wrap(this.declaration.getType());
            }
        }

        // A terminated declaration in a scope that declares "this" is read as this.name, or as
        // this.__mono.name when the resolved scope has a mono context and the variable is mono.
        if (this.declaration.isTerminated() && table.isDeclared("this")) {
            if (this.resolveScope() != null && this.resolveScope().hasMonoContext()
                    && this.declaration instanceof VarDecl
                    && (((VarDecl) this.declaration).isMono())) {
                this.thisAccess = new MemberAccess(
                        new MemberAccess(new NameReference("this"), "__mono"), this.name);
                this.thisAccess.setScope(this.getScope());
                this.thisAccess.run();
            } else {
                this.thisAccess = new MemberAccess(new NameReference("this"), this.name);
                this.thisAccess.setScope(this.getScope());
                this.thisAccess.run();
            }
        }

    }

    @Override
    public TypedName evaluate(LlvmWriter writer) {
        // evaluate relies on simplify2 having already replaced any this-access node.
        assert (AssertUtil.check(this.thisAccess == null, "this access should always be changed during the semantic analysis"));
        this.result = this.declaration.getLabelOrFail();

        return this.result;
    }

    @Override
    public Declaration getDomain() {
        return this.declaration;
    }

    /**
     * Only the name and location are copied, so the copy must be analysed again.
     */
    public NameReference copyReference() {
        NameReference result = new NameReference(this.name);
        result.setLocation(this.getLocation());
        return result;
    }

    @Override
    void emit(LlvmWriter emitter) {
    }

    @Override
    public ExpressionNode simplify2() throws LocatedException {
        if (this.declaration instanceof ConstDeclaration) {
            ExpressionNode value = ((ConstDeclaration) this.declaration).getValue();
            value.run();
            // A constant whose value is this very node is reported instead of being simplified.
            if (value == this) {
                throw new LocatedException("Symbol is referencing itself");
            } else {

                return value.simplify2();
            }
        } else {
            return this.thisAccess != null ? this.thisAccess.simplify2() : this;
        }
    }

    @Override
    public ExpressionNode duplicate() {
        return copyReference();
    }

    @Override
    public BaseStatement copyStatement() {
        return copyReference();
    }

    @Override
    public BaseStatement resolve() throws LocatedException {
        return simplify2();
    }

    @Override
    public AbstractNode resolveNode() throws LocatedException {
        return simplify();
    }

    @Override
    public AbstractNode copyNode() {
        return copyReference();
    }

    @Override
    public Object clone() {
        return copyReference();
    }
}
