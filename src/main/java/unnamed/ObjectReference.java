package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;
import java.io.IOException;

/**
 * A document property that holds one object, or a reference to one: the target writes itself,
 * as an object or a reference. An empty property writes a null value.
 */
public class ObjectReference extends SerialValue {

    public ObjectReference(final KeyToken key, final ReferenceTarget target) {
        super(key, target);
    }

    public ReferenceTarget getTarget() {
        return (ReferenceTarget) getValue();
    }

    public void setTarget(final ReferenceTarget target) {
        setValue(target);
    }

    @Override
    protected void write(final DocumentWriter writer, final SerialContext context) throws IOException {
        final ReferenceTarget target = getTarget();
        if (target == null) {
            writer.value(null);
        } else {
            target.write(writer, context);
        }
    }

    /** The same when the other property is a reference whose target equals this one's. */
    @Override
    public boolean sameAs(final SerialValue other) {
        if (!(other instanceof ObjectReference)) {
            return false;
        }
        final ReferenceTarget mine = getTarget();
        final ReferenceTarget theirs = ((ObjectReference) other).getTarget();
        return mine == null ? theirs == null : theirs != null && mine.equalsTarget(theirs);
    }
}
