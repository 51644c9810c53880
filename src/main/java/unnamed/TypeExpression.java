/*
 * Expression node that stands for a type. Its operation type is that type, and running it runs the
 * type. It writes no source and emits no code, and evaluating it throws. Copies share the same
 * type object.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

/**
 * An expression that stands for a type.
 */
public class TypeExpression extends BaseExpression {

    private final DataType type;

    TypeExpression(final DataType type) {
        this.type = type;
    }

    @Override
    DataType getOperation() {
        return type;
    }

    /**
     * Writes nothing at all.
     */
    @Override
    public void write(final CodeWriter out) {
    }

    @Override
    void emit(final LlvmWriter writer) {
        // do nothing
    }

    @Override
    public BaseExpression copy15() {
        // The copy reuses the same DataType instance rather than copying it.
        return new TypeExpression(type);
    }

    @Override
    protected void execute() throws LocatedException {
        type.run();
    }

    @Override
    TypedName evaluate(LlvmWriter writer) {
        // Evaluating the node as a value always throws IllegalStateException.
        throw new IllegalStateException();
    }

    /**
     * These overrides route to copy15, just as the base class does.
     */
    @Override
    public ExpressionNode duplicate() {
        return copy15();
    }

    @Override
    public BaseStatement copyStatement() {
        return copy15();
    }

    @Override
    public AbstractNode copy() {
        return copy15();
    }

    @Override
    public Object clone() {
        return copy15();
    }

}
