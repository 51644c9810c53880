/*
 * Fixed set of panel label placements, each with an index from 0 to 4 and a lowercase label, all
 * sharing type id 1706 and one setting key. Each constant's owner is set once through setOwner,
 * and getDescriptor reads through that owner. Enum constants are single shared instances, so the
 * owner set on a constant is seen everywhere.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public enum LabelPosition implements EnumValue {
    OFF(0, "off"),
    ABOVE(1, "above"),
    BELOW(2, "below"),
    LEFT(3, "left"),
    RIGHT(4, "right");

    private final int index;
    private final String label;
    private ParameterRef labelOwner;

    private LabelPosition(int index, String label) {
        assert label != null;

        assert !label.isEmpty();

        this.index = index;
        this.label = label;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public int getTypeId() {
        return 1706;
    }

    @Override
    public String getSettingKey() {
        return "float_core.panel_label_position";
    }

    @Override
    public ParameterRef getOwner() {
        return this.labelOwner;
    }

    public void setOwner(ParameterRef parameterRef) {
        assert parameterRef != null;

        // Only one assignment per constant is allowed while assertions are on; with them off, a
        // later call replaces the owner.
        assert this.labelOwner == null;

        this.labelOwner = parameterRef;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        assert this.labelOwner != null;

        // Returns null when no owner has been set and assertions are off.
        return this.labelOwner != null ? this.labelOwner.getDescriptor() : null;
    }
}
