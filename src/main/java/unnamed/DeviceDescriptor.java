package unnamed;

/**
 * Type of the objects that are contexts: the cell widget types (PeerBounds and below) describe
 * them, so a send device answers its model as its device descriptor.
 */
public interface DeviceDescriptor extends ContextWidget, DescriptorInfo {

    /**
     * The registry of the modules the described type belongs to: a type defined in a module
     * answers its module's registry (Clip2); a descriptor outside any module has none.
     */
    default ModuleRegistry getRegistry() {
        return null;
    }
}
