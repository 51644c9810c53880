package unnamed;

import com.drarovan.base.io.ObjectWriter;

import java.io.IOException;
import java.util.List;

/**
 * An expression of a library query, such as "in collection": it has a type code, writes itself
 * as keyword, operator and operands, and evaluates to the task that yields its result for the
 * context and scope given.
 */
public abstract class QueryExpression {

    /** The type code the expression is written and read under. */
    public abstract int getType();

    /** Writes the expression: its keyword, its operator and its operands, in that order. */
    public abstract void write(ObjectWriter out) throws IOException;

    /** Whether the other expression stands for the same query as this one. */
    protected abstract boolean matches(QueryExpression expression);

    /** The task that yields the result of the expression for the context in the scope. */
    public abstract Task evaluate(Context context, Scope scope);

    /** Adds the inputs the expression reads to the list. */
    public abstract void collectInputs(List inputs);

    /** Writes an operand expression; a missing operand is written as an empty string. */
    protected static void writeExpression(final QueryExpression expression, final ObjectWriter out) throws IOException {
        if (expression == null) {
            out.writeString("");
        } else {
            expression.write(out);
        }
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof QueryExpression && matches((QueryExpression) o);
    }

    @Override
    public int hashCode() {
        return getType();
    }
}
