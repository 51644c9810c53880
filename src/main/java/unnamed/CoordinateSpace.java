package unnamed;

/**
 * Where edits of a multi-edit interaction go: selecting or toggling items, and the primary and
 * alternate edit of the item under the pointer.
 */
public interface CoordinateSpace {

    void selectItem(com.drarovan.ramona.core.Context2 item);

    void toggleItem(com.drarovan.ramona.core.Context2 item);

    /** With several, the edit applies to all selected items. */
    void applyPrimary(com.drarovan.ramona.core.Context2 item, boolean several);

    void applyAlternate(com.drarovan.ramona.core.Context2 item, boolean several);
}
