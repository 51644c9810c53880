/*
 * Adds no members to Tagged; implementing it only gives a type this extra interface.
 */
package unnamed;

public interface TaggedInterface extends Tagged
{
}
