package unnamed;

/**
 * The codecs of device data that processors register in the index.
 */
public final class CodecRegistry {

    private static final CodecRegistry INSTANCE = new CodecRegistry();

    public static CodecRegistry getInstance() {
        return INSTANCE;
    }

    private CodecRegistry() {
    }

    /**
     * The name of the index field it reads and writes.
     */
    public String getName() {
        return "device_codecs";
    }

    @Override
    public String toString() {
        return getName();
    }
}
