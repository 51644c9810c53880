/*
 * Represents a conversion of one operand to a target type through analysis, simplification and
 * code generation. analyzeCast builds the node, attaches an optional scope, runs analysis and
 * returns the simplified result, which may be the operand itself or a folded literal rather than a
 * cast. execute resolves the target type before the operand, wraps a reference operand when a
 * value type is wanted, and rewrites element lists and vector values into casts of each element.
 * evaluate chooses the instruction from the kind of the target type.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class CastExpression extends UnaryExpression {
    /**
     * Not final because execute and simplify2 both replace it with its reduced form.
     */
    private DataType targetType;

    CastExpression(ExpressionNode operand, DataType targetType) {
        super(operand);
        this.targetType = targetType;
    }

    @Override
    int getPrecedence() {
        return 2;
    }

    /**
     * A null scope is allowed only when the operand needs none, as the first assertion checks; the
     * returned node need not be a CastExpression.
     */
    static ExpressionNode analyzeCast(ExpressionNode operand, DataType targetType, CodeScope scope) throws LocatedException {
        assert (AssertUtil.check(operand.requiresScope() ? scope != null : true));
        CastExpression cast = new CastExpression(operand, targetType);
        if (scope != null) {
            cast.setScope(scope);
        }

        // Analysis has to run before simplify2, which asserts isDone.
        cast.run();
        final ExpressionNode ex = cast.simplify2();
        assert (AssertUtil.check(ex.requiresScope() ? ex.isScopeSet() : true));
        assert (AssertUtil.check(ex.isDone()));
        assert (AssertUtil.check(ex.isSimplified()));
        return ex;
    }

    @Override
    DataType getOperation() {
        return this.targetType;
    }

    @Override
    public void write(CodeWriter writer) throws IOException {
        // Writes the form "(operand).Type"; the operand is always bracketed, so its own precedence
        // never matters.
        writer.write('(');
        this.operand.write(writer);
        writer.write(')');
        writer.write('.');
        this.targetType.write(writer);
    }

    @Override
    public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(scope);
        // A target type that already has a scope keeps it; only an unscoped type takes this cast's
        // scope.
        if (!this.targetType.isScopeSet()) {
            targetType.setScope(scope);
        }
    }

    @Override
    boolean requiresScope() {
        // A scope is needed if either side needs one; analyzeCast asserts from this.
        return this.operand.requiresScope() || this.targetType.requiresScope();
    }

    @Override
    protected void execute() throws LocatedException {
        // The target is run and reduced first, so every later comparison uses the reduced type.
        this.targetType.run();
        this.targetType = targetType.reduce();
        this.operand.run();
        final ExpressionNode ex = this.operand.simplify2();
        assert (AssertUtil.check(ex.isReady()));
        assert (AssertUtil.check(ex.isDone()));
        this.operand = ex;
        // A value-typed target with a reference-typed operand gets the operand wrapped in a
        // ValueWrapper; reference targets keep the operand as it is.
        if (!this.targetType.isReference() && this.operand.getOperation().isReference()) {
            this.operand = ValueWrapper.wrap(this.operand);
        }

        assert (AssertUtil.check(!this.operand.getOperation().isReference() || !this.targetType.equals(this.operand.getOperation().getCanonical()), "We should never use a cast a dereference, but use a Dereference Statement instead."));
        // Equal types need no checks or rewriting, and simplify2 then returns the operand alone.
        if (this.targetType.equals(this.operand.getOperation())) {
            return;
        }

        if (!this.targetType.isConcrete()) {
            throw new OperatorNotApplicableException(this, this.targetType);
        }

        if (this.operand.getOperation() == null) {
            throw new LocatedException("Expression has no type!", this.getLocation());
        }

        if (!this.operand.getOperation().isConcrete()) {
            throw new OperatorNotApplicableException(this, this.operand.getOperation());
        }

        // A scalar operand whose type is a CastHandler is broadcast to the vector target and
        // analysed again, so the later steps see a vector operand.
        if (this.targetType instanceof LlvmVectorType && this.operand.getOperation() instanceof CastHandler) {
            this.operand = ((LlvmVectorType) this.targetType).broadcast(this.operand);
            this.operand.run();
        }

        // Each element is cast on its own through analyzeCast, recursively; for example, list {a,
        // b} with a target whose unwrap gives E becomes {cast(a, E), cast(b, E)}.
        if (this.operand instanceof ElementList) {
            final DataType elementType = this.targetType.unwrap();
            final ElementList elementList = (ElementList) this.operand;
            final List<ExpressionNode> elems = new ArrayList();
            for (ExpressionNode field : (List<ExpressionNode>) elementList.getElements()) {
                elems.add(analyzeCast(field, elementType, this.getScope()));
            }

            this.operand = new ElementList(elems);
            // The scope is attached only when this cast has one, matching the optional scope of
            // analyzeCast.
            if (this.isScopeSet()) {
                this.operand.setScope(this.getScope());
            }

            this.operand.run();
        } else if (this.operand instanceof VectorValue) {
            ArrayType at = (ArrayType) this.targetType;
            VectorValue vector = (VectorValue) this.operand;
            final CastExpression elem = new CastExpression(vector.getElements().duplicate(), at.unwrap());
            final WrappedExpression wrapped = new WrappedExpression(elem);
            final List<ExpressionNode> elems = new ArrayList();

            for (int i = 0; i < at.getLength(); ++i) {
                elems.add(wrapped);
            }

            final ElementList el = new ElementList(elems);
            el.setScope(this.getScope());
            el.run();
            this.operand = el.simplify2();
        }

    }

    @Override
    void emit(LlvmWriter emitter) {
    }

    @Override
    public ExpressionNode simplify2() throws LocatedException {
        assert (AssertUtil.check(this.isDone()));
        this.targetType = this.targetType.reduce();
        this.operand = this.operand.simplify2();
        assert (AssertUtil.check(this.operand.isReady()));
        assert (AssertUtil.check(this.operand.isDone()));
        if (this.operand instanceof LiteralExpression && this.targetType instanceof CastHandler) {
            return ((CastHandler) this.targetType).visitOperand((LiteralExpression) this.operand);
        } else if (this.targetType.equals(this.operand.getOperation())) {
            return this.operand;
        } else {
            assert (AssertUtil.check(!this.operand.getOperation().isReference() || !this.targetType.equals(this.operand.getOperation().getCanonical()), "We should never use a cast a dereference, but use a Dereference Statement instead."));
            return this;
        }
    }

    @Override
    public TypedName evaluate(LlvmWriter writer) throws IOException, LocatedException {
        assert (AssertUtil.check(this.isDone()));
        assert (AssertUtil.check(this.isSimplified()));
        this.operand.generate(writer);
        if (this.targetType instanceof CastHandler) {

            // The target handler supplies a converter from the operand's type, and that converter
            // writes the instruction.
            this.result = ((CastHandler) this.targetType).castTo((this.operand.getOperation()), this.getLocation()).cast(writer, this.operand.result, this.targetType);
        } else if (this.targetType instanceof LlvmVectorType) {
            // Vector casts convert through the element handlers of both sides, while the result is
            // typed as the whole vector.
            CastHandler thisCastHandler = ((LlvmVectorType) this.targetType).getElementType();
            if (this.operand.getOperation() instanceof LlvmVectorType) {
                CastHandler otherCastHandler = ((LlvmVectorType) this.operand.getOperation()).getElementType();
                this.result = thisCastHandler
                        .castTo(otherCastHandler, this.getLocation())
                        .cast(writer, this.operand.result, this.targetType);
            } else {
                throw new IllegalStateException();
            }
        } else if (this.targetType instanceof PointerType2) {
            if (this.operand.getOperation() instanceof PointerType2) {
                // A pointer to an array of E cast to a pointer to E is indexed with 0, 0, giving
                // the address of the first element; any other pointer pair is bitcast.
                if (this.operand.getOperation().unwrap() instanceof ArrayType
                        && this.targetType.unwrap()
                        .equals(this.operand.getOperation().unwrap().unwrap())) {
                    final TypedName vec = writer.getElementPointerIndexed(
                            this.targetType,
                            this.operand.getResult(),
                            true,
                            writer.constIntOfType(new Int32Type(), 0L),
                            writer.constIntOfType(new Int32Type(), 0L));
                    this.result = vec;
                } else {
                    this.result = writer.bitcast(this.operand.getResult(), this.targetType);
                }
            } else if (this.operand.getOperation() instanceof IntType) {
                // Integer operands become pointers through intToPtr.
                this.result = writer.intToPtr(this.operand.getResult(), this.targetType);
            } else {
                throw new IllegalStateException("Unexpected");
            }
        } else {
            // Any other target must be a reference, and the operand's result is reused with no
            // instruction.
            if (!this.targetType.isReference()) {
                throw new IllegalStateException();
            }

            this.result = this.operand.result;
        }

        assert (AssertUtil.check(this.result != null));
        assert (AssertUtil.check(this.result.type.getDescription().equals(this.targetType.getDescription())));
        return this.result;
    }

    /**
     * Only operand, target type and location are carried over, so the copy must get its scope and
     * be analysed again.
     */
    public CastExpression copyCast() {
        CastExpression copy = new CastExpression(this.operand.duplicate(), this.targetType.copyType());
        copy.setLocation(this.getLocation());
        return copy;
    }

    /**
     * Every copy entry point below delegates to copyCast.
     */
    @Override
    public UnaryExpression copy13() {
        return copyCast();
    }

    @Override
    public ExpressionNode duplicate() {
        return copyCast();
    }

    @Override
    public BaseStatement copyStatement() {
        return copyCast();
    }

    @Override
    public BaseStatement resolve() throws LocatedException {
        // As a statement, the cast resolves to whatever simplify2 returns.
        return simplify2();
    }

    @Override
    public AbstractNode resolveNode() throws LocatedException {
        return simplify();
    }

    @Override
    public AbstractNode copyNode() {
        return copyCast();
    }

    @Override
    public Object clone() {
        return copyCast();
    }
}
