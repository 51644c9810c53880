package unnamed;

/**
 * Marker interface with no members of its own.
 */
public interface DeviceMarker5 extends DeviceMarker
{
    /**
     * Whether this owner belongs to the model: it is the model. Owners that sit in a tree of
     * handles (BaseHandle) also belong to their ancestors.
     */
    default boolean belongsTo(final Object model)
    {
        return this == model;
    }

}
