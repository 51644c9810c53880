package unnamed;

/**
 * The type description of serializable model objects; its single instance resolves an object to
 * the object that stands for it.
 */
public class SerializableObjectDescriptor extends PresetSlotDescriptor {

    public static final SerializableObjectDescriptor INSTANCE = new SerializableObjectDescriptor();

    private SerializableObjectDescriptor() {
        super("serializable_object", 0);
    }
}
