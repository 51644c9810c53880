package unnamed;

/**
 * The layer of a device that stands for connected hardware.
 */
public interface HardwareLayer extends HardwareLayerRef {
}
