package unnamed;

/**
 * A device that sits in a mixer channel.
 */
public interface MixerDevice {
}
