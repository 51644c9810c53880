package unnamed;

/**
 * Adds no members; any implementer is also a ControlMarker.
 */
public interface ControllerMarker2 extends ControlMarker
{
}
