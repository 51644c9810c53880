package unnamed;

/**
 * The stored state of one modulator of a modulator list.
 */
public class ModulatorData {
    private final Object object;

    public ModulatorData(final Object object) {
        this.object = object;
    }

    /** The modulator as it was read, or a reference to it. */
    public Object getObject() {
        return object;
    }
}
