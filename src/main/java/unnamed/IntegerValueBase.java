package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of an integer parameter that edits the same value in several target groups at once. Its
 * changes run between beginEdit and endEdit; when the outermost edit ends the value is read back
 * from the targets (refresh), which gives the lowest and highest value and whether they differ.
 */
public abstract class IntegerValueBase {

    /** Index of the field the value is kept in, or -1 for none. */
    protected int parameterIndex = -1;
    /** Run after each refresh. */
    protected Runnable refreshCallback;

    private BlockDescriptor descriptor;
    private final List<Group> targets = new ArrayList<Group>();
    private int editDepth;
    private boolean mixed;
    private int lowValue;
    private int highValue;
    private boolean initialized;

    protected IntegerValueBase() {
    }

    protected void initBase(BlockDescriptor descriptor) {
        assert Assertions3.check(descriptor != null);
        this.descriptor = descriptor;
    }

    protected void completeInit() {
        initialized = true;
    }

    /** Gives the parameter its default state: no targets. */
    protected void initDefaults() {
        targets.clear();
        refresh();
    }

    public boolean isConsistent() {
        return initialized && descriptor != null && editDepth == 0 && (mixed || lowValue == highValue || targets.isEmpty());
    }

    public BlockDescriptor getDescriptor() {
        return descriptor;
    }

    /** The groups the value is edited in. */
    public Collection<Group> getTargets() {
        return targets;
    }

    public void setTargets(Collection<? extends Group> groups) {
        targets.clear();
        targets.addAll(groups);
        refresh();
    }

    /** The first target, whose field declares the range and default; null without targets. */
    public Group getPrimaryTarget() {
        return targets.isEmpty() ? null : targets.get(0);
    }

    protected void beginEdit() {
        editDepth++;
    }

    protected void endEdit() {
        assert Assertions3.check(editDepth > 0);
        if (--editDepth == 0) {
            refresh();
        }
    }

    protected abstract void setValue(int value);

    protected abstract void commitValue(int value);

    protected abstract void changeValueBy(int offset);

    public abstract int getMinimum();

    public abstract int getMaximum();

    public abstract boolean hasDefaultValue();

    public abstract int getDefaultValue();

    /** Reads the value back from the targets. */
    public abstract void refresh();

    protected void setMixed(boolean mixed) {
        this.mixed = mixed;
    }

    protected void setLowValue(int value) {
        lowValue = value;
    }

    protected void setHighValue(int value) {
        highValue = value;
    }
}
