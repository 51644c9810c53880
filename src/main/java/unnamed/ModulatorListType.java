package unnamed;

/**
 * The type of modulator lists: a grid of modulators.
 */
public final class ModulatorListType implements UiType {
    private static final ModulatorListType instance = new ModulatorListType();

    public static ModulatorListType getInstance() {
        return instance;
    }

    private ModulatorListType() {
    }
}
