package unnamed;

/**
 * Subtype of Marker that adds no members.
 */
public interface Marker3 extends Marker
{
}
