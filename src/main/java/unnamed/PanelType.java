package unnamed;

/**
 * Panel type, as its callers use it.
 */
public class PanelType {
    private String text;

    public PanelType(String text) {
        this.text = text;
    }

}
