package unnamed;

/**
 * A role that an object plays for its owner.
 */
public interface RoleMarker
{
}
