package unnamed;

/**
 * What a control surface driver declares of a device: its kind and id, its title, and how many
 * MIDI inputs, outputs and values it has.
 */
public interface SurfaceDescriptor {

    Object getType();

    String getId();

    String getTitle();

    int getInputCount();

    int getOutputCount();

    int getValueCount();
}
