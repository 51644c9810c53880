package unnamed;

/**
 * The hardware layer of a device, as a template refers to it.
 */
public interface HardwareLayerRef {
}
