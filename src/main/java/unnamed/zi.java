package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zi". It declares no
 * properties of its own.
 */
public class zi extends Device2<Object> {

    public static final zi INSTANCE = new zi();

    private zi() {
        super("zi", 0);
    }
}
