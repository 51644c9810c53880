/*
 * Enum of two note pattern grouping choices, each with an id and a lowercase name, sharing one
 * type code and storage key, plus an owner reference bound once.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public enum NotePatternGroupingMode
    implements EnumValue
{
    // @formatter:off
    TRACK                        (0, "track"),
    PITCH                        (1, "pitch");
    // @formatter:on

    private final int id;
    private final String name;
    private ParameterRef owner;

    NotePatternGroupingMode(final int index, final String title)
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
        return 959;
    }

    @Override
    public String getStorageKey()
    {
        return "float_core.note_pattern_grouping";
    }

    @Override
    public ParameterRef getOwner()
    {
        return owner;
    }

    /**
     * The owner lives on the shared enum constant, so it can be bound only once per constant; a
     * second call fails when assertions are on.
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
        // With assertions off, a missing owner returns null instead of failing.
        return owner != null ? owner.getDescriptor() : null;
    }
}
