package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Wi". It declares no
 * properties of its own.
 */
public class Wi extends Device2<Object> {

    public static final Wi INSTANCE = new Wi();

    private Wi() {
        super("Wi", 0);
    }
}
