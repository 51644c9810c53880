/*
 * Declares a named, typed property whose value must fold to a literal. Execute checks the value,
 * registers a matching constant in the outermost scope's table when the name is free, and records
 * the property on that scope. It then reads @min and @max annotations from its children, checks
 * that each is a numeric constant of the property's type, and checks that the bounds agree. It
 * generates no code; callers read the value and bounds through the getters.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.Iterator;

final class PropertyDeclaration extends Declaration {
    PropertyDeclaration(String propertyName, DataType type, ExpressionNode value) {
        this.minValue = null;
        this.propertyName = propertyName;
        this.type = type;
        this.value = value;
    }

    @Override
    void generate(LlvmWriter writer) {
    }

    @Override
    public void generateInit(LlvmWriter writer) {
    }

    @Override
    public String getName() {
        return this.propertyName;
    }

    @Override
    public Declaration copyDeclaration() {
        PropertyDeclaration copy = new PropertyDeclaration(this.propertyName, this.type.copy8(), this.value.duplicate());
        // The copy starts with no bounds; they are set again when it runs.
        copy.setLocation(this.getLocation());
        return copy;
    }

    @Override
    public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(scope);
        this.type.setScope(this.getScope());
        this.value.setScope(this.getScope());
    }

    @Override
    public void execute() throws LocatedException {
        // Type and value are run and simplified before any check, because the literal test looks
        // at the simplified node.
        this.type.run();
        this.type = this.type.reduce();
        this.value.run();
        this.value = this.value.simplify2();
        if (!(this.value instanceof LiteralExpression)) {
            throw new LocatedException("the value must be constant", this.value.getLocation());
        } else if (!this.type.isSameType(this.value.getOperation())) {
            throw new TypeMismatchException(this.value, this.type);
        } else {
            CodeScope outermost = this.getScope().getOutermost();
            // A constant is added only when the outermost table has no entry under this name. The
            // constant is run first, and a copy of it is what gets declared.
            if (outermost.getTable().lookup(this.propertyName) == null) {
                // register the property as a constant in the outermost scope
                ConstDeclaration constant = new ConstDeclaration(this.type, this.propertyName, this.value);
                constant.setScope(this.getScope());
                constant.run();
                ConstDeclaration constantCopy = constant.copyConst();
                outermost.getTable().declareOnce(this.propertyName, constantCopy);
            }

            // Registration is unconditional, so a second property with the same name fails here
            // with DuplicateDeclarationException even though the constant step was skipped.
            outermost.declareProperty(this);
            Iterator iterator = this.children.iterator();

            while (iterator.hasNext()) {
                Annotation attribute = (Annotation) iterator.next();
                attribute.run();
                ExpressionNode operand;
                DataType operandType;
                // LabeledValueStatement children supply the minimum and LabeledStatement children
                // the maximum; other annotations are run but ignored. A later bound of the same
                // kind overwrites an earlier one.
                if (attribute instanceof LabeledValueStatement) {
                    operand = ((LabeledValueStatement) attribute).getOperand();
                    operandType = operand.getOperation();
                    if (!operandType.isSameType(this.getType())) {
                        throw new TypeMismatchException(operandType, this.getType(), operand.getLocation());
                    }

                    // After the type check against the property's type, only IntConstant and
                    // DoubleValue operands are accepted.
                    if (!(operand instanceof IntConstant) && !(operand instanceof DoubleValue)) {
                        throw new LocatedException("@min must provide a constant expression",
                                                   operand.getLocation());
                    }

                    this.minValue = operand;
                } else if (attribute instanceof LabeledStatement) {
                    operand = ((LabeledStatement) attribute).getOperand();
                    operandType = operand.getOperation();
                    if (!operandType.isSameType(this.getType())) {
                        throw new TypeMismatchException(operandType, this.getType(), operand.getLocation());
                    }

                    if (!(operand instanceof IntConstant) && !(operand instanceof DoubleValue)) {
                        throw new LocatedException("@max must provide a constant expression",
                                                   operand.getLocation());
                    }

                    this.maxValue = operand;
                }
            }

            // The bounds are compared only when both are present, using copies so the stored
            // operands are not reused inside the check. The check must fold to a BooleanLiteral,
            // and a false result is reported at the property.
            if (this.hasMin() && this.hasMax()) {
                ComponentBuilderRange rangeCheck = new ComponentBuilderRange(this.minValue.duplicate(),
                                                            this.maxValue.duplicate());
                rangeCheck.setScope(this.getScope());
                rangeCheck.run();
                ExpressionNode simplified = rangeCheck.simplify2();
                if (!(simplified instanceof BooleanLiteral)) {
                    throw new LocatedException("The expression (@min <= @max) is not constant",
                                               this.getLocation());
                }

                BooleanLiteral result = (BooleanLiteral) simplified;
                if (!result.getValue()) {
                    throw new LocatedException("@min is greater than @Max!", this.getLocation());
                }
            }

        }
    }

    @Override
    public void write(CodeWriter writer) throws IOException {
        // Only type, name and value are printed; annotations are not written back.
        writer.print("property ");
        this.type.write(writer);
        writer.print(" " + this.propertyName + " = ");
        this.value.write(writer);
        writer.println(";");
    }

    @Override
    public boolean isValid() {
        return false;
    }

    public ExpressionNode getValue() {
        return this.value;
    }

    @Override
    public DataType getType() {
        return this.type;
    }

    public boolean hasMin() {
        return this.minValue != null;
    }

    public ExpressionNode getMin() {
        return this.minValue;
    }

    public boolean hasMax() {
        return this.maxValue != null;
    }

    public ExpressionNode getMax() {
        return this.maxValue;
    }

    @Override
    public AbstractNode copy() {
        return this.copyDeclaration();
    }

    @Override
    public Object clone() {
        return this.copyDeclaration();
    }

    private final String propertyName;
    private DataType type;
    private ExpressionNode value;
    private ExpressionNode minValue;
    private ExpressionNode maxValue;
}
