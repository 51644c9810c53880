package unnamed;

/**
 * Named icon, as its callers use it.
 */
public class NamedIcon {
    private String text;

    public NamedIcon(String text) {
        this.text = text;
    }

}
