package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A case with one or more values, written "case a, b:"; the switch jumps to its block for each of
 * them.
 */
final class LlvmSwitchCase extends AbstractCase {

    LlvmSwitchCase(final List values, final Block body) {
        super(body);
        this.values = values;
    }

    List getValues() {
        return values;
    }

    /** The block label, the tag the switch gave this case. */
    String getLabel() {
        return getTag();
    }

    @Override
    public void setScope(final CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(scope);
        for (final Object value : values) {
            ((ExpressionNode) value).setScope(getScope());
        }
    }

    @Override
    protected void execute() throws LocatedException {
        // The values are run first, so the switch can read their types after run().
        for (int i = 0; i < values.size(); i++) {
            final ExpressionNode value = (ExpressionNode) values.get(i);
            value.run();
            values.set(i, value.simplify2());
        }
        super.execute();
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.print("case ");
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                out.print(", ");
            }
            ((ExpressionNode) values.get(i)).write(out);
        }
        out.println(":");
        super.write(out);
    }

    @Override
    public AbstractCase copy() {
        final List copies = new ArrayList();
        for (final Object value : values) {
            copies.add(((ExpressionNode) value).duplicate());
        }
        final LlvmSwitchCase copy = new LlvmSwitchCase(copies, body.copyBlock());
        copy.setLocation(getLocation());
        return copy;
    }

    private final List values;
}
