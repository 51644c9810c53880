/*
 * Declares TransportListener, an interface that adds no members to TransportBase.
 */
package unnamed;

public interface TransportListener extends TransportBase {
}
