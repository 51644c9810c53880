/*
 * Enumerates the three crossfader assignments, each with a fixed numeric id and a name, under one
 * shared type id and type name. Each constant can be bound once to a parameter, whose descriptor
 * it then returns.
 */
package unnamed;

import com.drarovan.ramona.core.EnumItem;

public enum CrossfadeMode implements EnumItem {
    /**
     * Crossfader side A.
     */
    CROSSFADE_A( 0, "crossfade_a" ),
    /**
     * Crossfader sides A and B.
     */
    CROSSFADE_AB( 1, "crossfade_ab" ),
    /**
     * Crossfader side B.
     */
    CROSSFADE_B( 2, "crossfade_b" );

    /**
     * Maps 0, 1 and 2 to the constant with that id; any other index, such as -1 or 3, returns
     * null.
     */
    public static CrossfadeMode fromIndex( int index ) {
        switch( index ) {
            case 0:
                return CROSSFADE_A;
            case 1:
                return CROSSFADE_AB;
            case 2:
                return CROSSFADE_B;
            default:
                return null;
        }
    }

    CrossfadeMode( int index, String label ) {
        // Both checks run only with assertions on.
        assert label != null;
        assert !label.isEmpty();

        this.index = index;
        this.label = label;
    }

    @Override
    public int getId() {
        return this.index;
    }

    @Override
    public String getName() {
        return this.label;
    }

    private final int index;
    private final String label;

    @Override
    public int getTypeId() {
        return 953;
    }

    @Override
    public String getTypeName() {
        return "float_core.crossfade_mode";
    }

    @Override
    public ParameterRef getOwner() {
        return this.owner;
    }

    public void setOwner( ParameterRef owner ) {
        assert owner != null;
        // The owner may be set only once, and with assertions on a second call fails. Constants
        // are shared, so that owner is shared by every user of the constant.
        assert this.owner == null;
        this.owner = owner;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        assert this.owner != null;
        // With assertions off and no owner set, this returns null instead of failing.
        return this.owner != null
                ? this.owner.getDescriptor()
                : null;
    }

    private ParameterRef owner;
}
