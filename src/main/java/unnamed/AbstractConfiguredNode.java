package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A node bound to an owner and the preset collection its values come from.
 */
public abstract class AbstractConfiguredNode extends Group {

    private OwnerReference owner;
    private PresetCollection presets;

    protected AbstractConfiguredNode() {
    }

    protected void bind(final OwnerReference owner, final PresetCollection presets) {
        this.owner = owner;
        this.presets = presets;
    }

    protected void afterCreate() {
        finishCreation();
    }

    public OwnerReference getOwner() {
        return owner;
    }

    public PresetCollection getPresets() {
        return presets;
    }
}
