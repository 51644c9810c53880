package unnamed;

/**
 * A feature of the program that a part of it offers.
 */
public interface FeatureMarker
{
}
