/*
 * Slot view that hands its scene slot and paint adapter straight to SlotViewBase.
 */
package unnamed;

public class ArrangerSlotView extends SlotViewBase {

    public ArrangerSlotView(SceneSlot sceneSlot, TestCase j2diPaintAdapter) {
        super(sceneSlot, j2diPaintAdapter);
    }
}
