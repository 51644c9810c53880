package unnamed;

/**
 * The labels of a modulation source's menu entries.
 */
public final class SourceLabels {

    public static final String SOURCE = "Source";

    private SourceLabels() {
    }
}
