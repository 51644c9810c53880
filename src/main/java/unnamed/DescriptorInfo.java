package unnamed;

/**
 * What describes a device's descriptor. It adds no members of its own.
 */
public interface DescriptorInfo {
}
