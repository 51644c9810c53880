package unnamed;

/**
 * The type of a modulation device, as the user interface shows it.
 */
public final class ModulationTypeInfo {
    private final String name;

    private ModulationTypeInfo(final String name) {
        this.name = name;
    }

    public static ModulationTypeInfo create() {
        return new ModulationTypeInfo("modulatable");
    }

    public static ModulationTypeInfo create(final String name) {
        return new ModulationTypeInfo(name);
    }

    public String getName() {
        return name;
    }
}
