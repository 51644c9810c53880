package unnamed;

/**
 * Font styles, as its callers use it.
 */
public class FontStyles {
    private Object titleFont;


    public Object getTitleFont() {
        return titleFont;
    }
}
