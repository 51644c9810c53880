/*
 * Marker interface adding no members to NotificationTarget.
 */
package unnamed;

public interface ListenableTarget extends NotificationTarget
{
}
