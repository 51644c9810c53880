package unnamed;

/**
 * A marker type with no members.
 */
public interface ModulatorMarker3 extends ModulationMarker
{
}
