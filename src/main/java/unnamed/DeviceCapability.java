package unnamed;

/**
 * What a device module offers beyond its ports, as its getCapabilities() set lists it.
 */
public enum DeviceCapability {
    /** The module sends audio to the hardware outputs. */
    HARDWARE_AUDIO_DESTINATIONS
}
