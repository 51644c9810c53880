/*
 * Contract for an object that holds selected and default slot components, takes a callback, and
 * creates slots for a device ref.
 */
package unnamed;

public interface ChainSlotSource
{
    void setSlot (Component slot);

    Component getSelectedSlot ();

    Component getDefaultSlot ();

    void setCallback (ClipTrackWidget callback);

    Component createSlot (com.drarovan.flt.document.core.iface.DeviceRef device, ClipTrackWidget callback);
}
