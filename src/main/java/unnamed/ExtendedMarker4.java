package unnamed;

/**
 * Adds no members; it only names a subtype of ExtendedBase.
 */
public interface ExtendedMarker4 extends ExtendedBase {}
