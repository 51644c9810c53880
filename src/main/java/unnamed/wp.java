package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "wp". It declares no
 * properties of its own.
 */
public class wp extends Device2<Object> {

    public static final wp INSTANCE = new wp();

    private wp() {
        super("wp", 0);
    }
}
