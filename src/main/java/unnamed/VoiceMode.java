/*
 * Lists the polyphony modes, each with a fixed index and a label, for use through IndexedEnum. All
 * constants share one key and one voice limit. A descriptor is available only after setOwner has
 * attached a parameter.
 */
package unnamed;

import com.drarovan.ramona.core.IndexedEnum;

public enum VoiceMode implements IndexedEnum {
    POLY(0, "poly"),
    MONO(1, "mono"),
    MONO_SINGLE_TRIGGER(2, "mono_single_trigger"),
    MONO_FINGERED_PORTAMENTO(3, "mono_fingered_portamento"),
    MONO_SINGLE_TRIGGER_FINGERED_PORTAMENTO(4, "mono_single_trigger_fingered_portamento");

    private final int index;
    private final String label;
    /**
     * Enum constants are single shared instances, so this owner is global state for the whole
     * program.
     */
    private ParameterRef  owner;

    private VoiceMode(final int index, final String label) {
        assert label != null;
        assert !label.isEmpty();

        this.index = index;
        this.label = label;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getVoiceLimit() {
        return 980;
    }

    @Override
    public String getKey() {
        return "float_common_atoms.polyphony_mode";
    }

    @Override
    public ParameterRef getOwner() {
        return owner;
    }

    public void setOwner(final ParameterRef owner) {
        assert owner != null;
        // Each constant accepts an owner once; attaching a second one anywhere fails this
        // assertion.
        assert this.owner == null;
        this.owner = owner;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        assert owner != null;
        // With assertions disabled, a missing owner returns null instead of failing.
        return owner != null ? owner.getDescriptor() : null;
    }
}
