/*
 * Shared single descriptor whose instanceClass reports DeviceCollection as the class it describes;
 * the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

/**
 * Singleton descriptor of DeviceCollection.
 */
public class DeviceCollectionDescriptor extends Device2<Object> implements CollectionDescriptor, ContainerDescriptor {
    public static final DeviceCollectionDescriptor INSTANCE = new DeviceCollectionDescriptor();

    private DeviceCollectionDescriptor() {
        super("device_collection", 0);
    }

    @Override
    protected Class instanceClass() {
        return DeviceCollection.class;
    }
}
