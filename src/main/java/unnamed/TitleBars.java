package unnamed;

/**
 * Title bars, as its callers use it.
 */
public class TitleBars {

    public TitleBars() {
    }

    public static TitleBars standard() {
        return new TitleBars();
    }
}
