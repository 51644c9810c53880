package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "BCd". It declares no
 * properties of its own.
 */
public class BCd extends Device2<Object> {

    public static final BCd INSTANCE = new BCd();

    private BCd() {
        super("BCd", 0);
    }
}
