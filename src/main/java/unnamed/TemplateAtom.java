package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Base of the atoms that stand for a device template: an atom with a label, whose clip and device
 * are locked before its defaults are applied. It is consistent once both are locked and it has a
 * label.
 */
public abstract class TemplateAtom extends Group {

    private boolean clipLocked;

    private boolean deviceLocked;

    private String label;

    protected TemplateAtom() {
    }

    protected void lockClip() {
        clipLocked = true;
    }

    protected void lockDevice() {
        deviceLocked = true;
    }

    /** The default label is empty; a template names itself after this. */
    @Override
    public void initDefaults() {
        super.initDefaults();
        label = "";
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public boolean isConsistent() {
        return clipLocked && deviceLocked && label != null && !label.isEmpty();
    }
}
