package unnamed;

/**
 * Type of the modulation target panels.
 */
public class ModulationRegistry extends PeerLayout {

    public static final ModulationRegistry INSTANCE = new ModulationRegistry("modulation_registry", 0);

    protected ModulationRegistry(String name, int id) {
        super(name, id);
    }
}
