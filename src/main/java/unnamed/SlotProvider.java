/*
 * An abstract slot that passes its key, container and group id to SlotBase.
 */
package unnamed;

public abstract class SlotProvider extends SlotBase {

    protected SlotProvider(final Object key, final Element2 container, final int groupId) {
        super(key, container, groupId);
    }
}
