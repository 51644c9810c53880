package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;

/**
 * A value that is one of a fixed list of choices, held as the index of the chosen one. It starts
 * at its default index, steps up and down within the list and wraps round when toggled. Changes
 * made between beginEdit and endEdit are recorded as one edit.
 */
public class AtomPrototype extends DiscreteValueNode {

    private final String name;
    private final Object[] values;
    private int index;
    private int defaultIndex;
    private ChangeRecorder edit;

    protected AtomPrototype(final String name, final Object[] values) {
        this.name = name;
        this.values = values;
    }

    public static AtomPrototype create(final String name, final Object[] values) {
        return new AtomPrototype(name, values);
    }

    public String getId() {
        return name;
    }

    /** The choices this value picks from. */
    public Object[] getValueType() {
        return values;
    }

    /** The object that holds this value. */
    public Group getOwnerNode() {
        return getParent();
    }

    public int getIndex() {
        return index;
    }

    public void setDefaultIndex(final int defaultIndex) {
        this.defaultIndex = defaultIndex;
        this.index = defaultIndex;
    }

    /** Sets the index as given, without bringing it into the list. */
    public void setIndexRaw(final int index) {
        if (edit != null)
            edit.record(new Reference(this, name), Integer.valueOf(index));
        this.index = index;
    }

    public void resetToDefault() {
        setIndexRaw(defaultIndex);
    }

    public void increment() {
        if (index < values.length - 1)
            setIndexRaw(index + 1);
    }

    public void decrement() {
        if (index > 0)
            setIndexRaw(index - 1);
    }

    /** Moves to the next choice, and from the last back to the first. */
    public void toggle() {
        if (values.length > 0)
            setIndexRaw((index + 1) % values.length);
    }

    /** Opens an edit; with record set, the changes until endEdit are recorded. */
    public void beginEdit(final boolean record) {
        edit = record ? ChangeRecorder.forObject(this) : null;
    }

    public void endEdit(final boolean record) {
        if (edit != null)
            edit.commit();
        edit = null;
    }

    @Override
    public String toString() {
        return name + " = " + (index >= 0 && index < values.length ? values[index] : Integer.valueOf(index));
    }
}
