package unnamed;

/**
 * A device source that is an item device, saved as an item.
 */
public interface ItemDevice extends DeviceSource {
}
