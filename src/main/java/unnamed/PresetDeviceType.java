/*
 * Enum of five preset device types, each with an id and a lowercase name; all constants share one
 * type code and storage key and hold an owner parameter reference that is bound once.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public enum PresetDeviceType
    implements EnumValue
{
    // @formatter:off
    SAME_AS_DEVICE                        (0, "same_as_device"),
    INSTRUMENT                            (1, "instrument"),
    AUDIO_EFFECT                          (2, "audio_effect"),
    NOTE_EFFECT                           (3, "note_effect"),
    /**
     * Ids run from 0 to 4 in declaration order, so each one equals the constant's ordinal().
     */
    NOTE_DETECTOR                         (4, "note_detector");
    // @formatter:on

    private final int id;
    private final String name;
    private ParameterRef owner;

    PresetDeviceType(final int index, final String title)
    {
        assert title != null;
        assert !title.isEmpty();

        id = index;
        name = title;
    }

    @Override
    public int getId()
    {
        return id;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public int getTypeCode()
    {
        return 3415;
    }

    @Override
    public String getStorageKey()
    {
        return "metadata.APPD_preset_device_type";
    }

    @Override
    public ParameterRef getOwner()
    {
        return owner;
    }

    /**
     * The owner is stored on the shared enum constant, so it can be bound only once per constant;
     * a second call fails when assertions are on.
     */
    public void setOwner(final ParameterRef owner)
    {
        assert owner != null;
        assert this.owner == null;

        this.owner = owner;
    }

    @Override
    public ParameterDescriptor getDescriptor()
    {
        assert owner != null;
        // With assertions off, a missing owner yields null instead of failing.
        return owner != null ? owner.getDescriptor() : null;
    }
}
