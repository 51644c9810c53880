package unnamed;

/**
 * The labels of a modulation's menu entries.
 */
public final class ModulationLabels {

    public static final String TARGET = "Target";
    public static final String AMOUNT = "Amount";

    private ModulationLabels() {
    }
}
