package unnamed;

/**
 * A user as a shared document's list of authorized users holds it.
 */
public interface UserHandle
{
}
