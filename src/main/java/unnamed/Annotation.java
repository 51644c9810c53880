package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * An attribute such as @packed or @stable attached to a declaration, known by its name. Forms that
 * carry a value extend it.
 */
public class Annotation extends AbstractNode implements ChildNode {

    private final String name;

    Annotation(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return name;
    }

    @Override
    public String getTag() {
        return name;
    }

    /** The source text, for messages. */
    public String getText() {
        return toSource().trim();
    }

    @Override
    protected void execute() throws LocatedException {
        // a plain attribute has nothing to check
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.println(name);
    }

    @Override
    public AbstractNode copy() {
        final Annotation copy = new Annotation(name);
        copy.setLocation(getLocation());
        return copy;
    }
}
