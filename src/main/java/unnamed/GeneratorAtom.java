package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the atoms that generate a signal: their name, the controls they show (made by
 * createControls), the type of signal they put out and the last value they received.
 */
public abstract class GeneratorAtom extends com.drarovan.ramona.core.Group {
    private final List controls = new ArrayList();
    private String name;
    private Object outputType;
    private int lastValue;
    private boolean based;

    protected GeneratorAtom() {
    }

    protected void initBase() {
        controls.clear();
        based = true;
    }

    /** Makes the controls. */
    protected void initControls() {
        createControls();
    }

    protected abstract void createControls();

    /** Gives the atom its default name; subclasses name it themselves. */
    public void applyDefaults() {
        name = getClass().getSimpleName();
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    protected void addControl(final Object control) {
        controls.add(control);
    }

    public List getControls() {
        return Collections.unmodifiableList(controls);
    }

    public Object getOutputType() {
        return outputType;
    }

    protected void setOutputType(final Object outputType) {
        this.outputType = outputType;
    }

    /** Takes a value received from an event source. */
    protected void processValue(final int value) {
        lastValue = value;
    }

    public int getLastValue() {
        return lastValue;
    }

    /** True when the atom is set up, named, and has its controls and output type. */
    public boolean isConsistent() {
        return based && name != null && !controls.isEmpty() && outputType != null;
    }
}
