/*
 * Declares an empty interface that only extends VisitorBase and adds no members.
 */
package unnamed;

public interface DeviceVisitorSource
    extends VisitorBase
{
}
