/*
 * Combines BaseListener and ChangeObserver without declaring any members.
 */
package unnamed;

public interface SelectionListener extends BaseListener, ChangeObserver {
}
