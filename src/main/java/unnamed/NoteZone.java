/*
 * Immutable record of one note zone: root key, flags, velocity bounds, loop mode, priority and its
 * interface-descriptor layers, all as raw values; the layers array is kept as passed, not copied.
 */
package unnamed;

public class NoteZone
{
    public final byte rootKey;
    public final short flags;
    public final UsbInterfaceDescriptor[] layers;
    public final byte velocityLow;
    public final byte velocityHigh;
    public final byte loopMode;
    public final byte priority;

    public NoteZone(byte rootKey, short flags,
        UsbInterfaceDescriptor[] layers, byte velocityLow,
        byte velocityHigh, byte loopMode, byte priority)
    {
        this.rootKey = rootKey;
        this.flags = flags;
        this.layers = layers;
        this.velocityLow = velocityLow;
        this.velocityHigh = velocityHigh;
        this.loopMode = loopMode;
        this.priority = priority;
    }
}
