package unnamed;

/**
 * Writes the index data of the presets of one kind of device: it knows which devices it serves
 * and the codec of their data.
 */
public interface Processor {

    boolean isCompatible(DeviceType deviceType);

    Object getCodec();
}
