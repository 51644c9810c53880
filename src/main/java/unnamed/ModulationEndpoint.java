package unnamed;

/**
 * The end of a modulation: what a modulating device can modulate.
 */
public interface ModulationEndpoint {

    Object findFacet(Class type);

    /** The names of the target, as a list that other targets can be matched against. */
    String getNameList();

    Amount getAmountSpec();

    boolean isOnTrack();

    /**
     * The range a modulation of the target may have.
     */
    interface Amount {
        double getRange();

        /** The scale of the amounts: the size of the range. */
        default double getScale() {
            return getRange();
        }
    }
}
