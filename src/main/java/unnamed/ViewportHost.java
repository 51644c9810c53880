/*
 * Declares no members of its own beyond those inherited from Host.
 */
package unnamed;

public interface ViewportHost
    extends Host
{
}
