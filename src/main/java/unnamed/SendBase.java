package unnamed;

/**
 * Marker type that MixerStrip and SendSlot extend; it declares no members.
 */
public interface SendBase {
}
