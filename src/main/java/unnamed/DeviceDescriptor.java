package unnamed;

/**
 * Type of the objects that are contexts: the cell widget types (PeerBounds and below) describe
 * them, so a send device answers its model as its device descriptor.
 */
public interface DeviceDescriptor extends ContextWidget, DescriptorInfo {
}
