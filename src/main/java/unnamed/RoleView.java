package unnamed;

/**
 * Adds no members to RoleMarker.
 */
public interface RoleView
      extends RoleMarker
{
}
