/*
 * Models a ternary selection, written as (c) ?? (t) : (e). Analysis checks that the condition is
 * boolean, analyzes both branches and unifies their types, and widens the result to a vector when
 * the condition is a vector. simplify2 then folds a literal condition to one branch, and code
 * generation emits all three operands followed by a single select. getOperation reports the result
 * type set during execute, so execute must run before the type is read.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class ConditionalExpression extends ExpressionNode {
    ConditionalExpression(ExpressionNode condition, ExpressionNode thenValue, ExpressionNode elseValue) {
        this.condition = condition;
        this.thenValue = thenValue;
        this.elseValue = elseValue;
    }

    @Override
    int getPrecedence() {
        return 16;
    }

    @Override
    public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(scope);
        this.condition.setScope(this.getScope());
        this.thenValue.setScope(this.getScope());
        this.elseValue.setScope(this.getScope());
    }

    @Override
    DataType getOperation() {
        return this.resultType;
    }

    @Override
    public void write(CodeWriter writer) throws IOException {
        writer.print('(');
        this.condition.write(writer);
        writer.print(") ?? (");
        this.thenValue.write(writer);
        writer.print(") : (");
        this.elseValue.write(writer);
        writer.print(")");
    }

    public ConditionalExpression copy56() {
        // Copies only the three operands and the location. resultType is not carried over, so the
        // copy must be run again before its type is used.
        ConditionalExpression copy = new ConditionalExpression(this.condition.duplicate(),
                                                               this.thenValue.duplicate(),
                                                               this.elseValue.duplicate());
        copy.setLocation(this.getLocation());
        return copy;
    }

    @Override
    protected void execute() throws LocatedException {

        assert AssertUtil.check(!this.isDone());

        // Each operand is wrapped twice in ValueWrapper before being run, then replaced by its
        // simplified form.
        this.condition = new ValueWrapper(new ValueWrapper(this.condition));
        this.condition.run();
        // Accepts a BoolType directly, or any type whose isInstanceOf reports BoolType. Anything
        // else is a mismatch reported at the condition.
        if (!(this.condition.getOperation() instanceof BoolType) && !this.condition.getOperation().isInstanceOf(BoolType.class)) {
            throw new TypeMismatchException(this.condition.getOperation(), new BoolType(),
                                            this.condition.getLocation());
        } else {
            this.condition = this.condition.simplify2();
            this.thenValue = new ValueWrapper(new ValueWrapper(this.thenValue));
            this.thenValue.run();
            this.thenValue = this.thenValue.simplify2();
            this.elseValue = new ValueWrapper(new ValueWrapper(this.elseValue));
            this.elseValue.run();
            this.elseValue = this.elseValue.simplify2();
            // TypePair may replace either branch while unifying, so both branches are read back
            // before resultType is taken from the then branch.
            TypePair pair = new TypePair(this.thenValue, this.elseValue);
            pair.unify();
            this.thenValue = pair.getFirst();
            this.elseValue = pair.getSecond();
            this.resultType = this.thenValue.getOperation();
            // a vector condition selects element-wise, so the result becomes a vector too
            if (this.condition.getOperation() instanceof LlvmVectorType && this.resultType instanceof CastHandler) {
                LlvmVectorType conditionType = (LlvmVectorType)this.condition.getOperation();
                // The vector keeps the condition's length. A length-4 condition over a CastHandler
                // result type gives a 4-element vector, and both branches are converted to it so
                // they match resultType.
                LlvmVectorType vectorType = new LlvmVectorType(this.resultType, conditionType.getLength());
                vectorType.setScope(this.getScope());
                this.resultType = vectorType;
                this.thenValue = vectorType.convert(this.thenValue);
                this.elseValue = vectorType.convert(this.elseValue);
            }

        }
    }

    @Override
    void emit(LlvmWriter writer) {
    }

    @Override
    public ExpressionNode simplify2() throws LocatedException {
        assert AssertUtil.check(this.isDone());

        assert AssertUtil.check(this.condition.isSimplified());

        assert AssertUtil.check(this.thenValue.isSimplified());

        assert AssertUtil.check(this.elseValue.isSimplified());

        assert AssertUtil.check(this.thenValue.getOperation().equals(this.elseValue.getOperation()));

        assert AssertUtil.check(this.getOperation().equals(this.thenValue.getOperation()));

        // A constant condition folds away: true yields the then branch and false the else branch,
        // each already simplified. Any other condition keeps the whole expression.
        if (this.condition instanceof BooleanLiteral) {
            BooleanLiteral literal = (BooleanLiteral) this.condition;
            return literal.getValue() ? this.thenValue : this.elseValue;
        } else {
            return this;
        }
    }

    @Override
    protected TypedName evaluate(LlvmWriter writer) throws IOException, LocatedException {

        assert AssertUtil.check(this.isDone());

        assert AssertUtil.check(this.isSimplified());

        // Both branches are always generated before the select, so neither is skipped at run time.
        // The select then picks between the two results using the condition's result.
        this.condition.generate(writer);
        this.thenValue.generate(writer);
        this.elseValue.generate(writer);
        this.result = writer.select(this.condition.getResult(), this.thenValue.getResult(),
                                    this.elseValue.getResult());
        return this.result;
    }

    @Override
    public ExpressionNode duplicate() {
        return this.copy56();
    }

    @Override
    public BaseStatement copy2() {
        return this.copy56();
    }

    @Override
    public BaseStatement resolve() throws LocatedException {
        return this.simplify2();
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        return this.simplify2();
    }

    @Override
    public AbstractNode copy() {
        return this.copy56();
    }

    @Override
    public Object clone() {
        return this.copy56();
    }

    private ExpressionNode condition;
    private ExpressionNode thenValue;
    private ExpressionNode elseValue;
    private DataType resultType;
}
