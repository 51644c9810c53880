package unnamed;

/**
 * Type of the mixer cores.
 */
public class MixerFactory extends Device2 {

    public static final MixerFactory INSTANCE = new MixerFactory("mixer_factory", 0);

    protected MixerFactory(String name, int id) {
        super(name, id);
    }

    // Key, by name, of the value property that references name.

    public Object getValueField() {
        return "value_field";
    }
}
