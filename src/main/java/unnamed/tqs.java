package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "tqs". It declares no
 * properties of its own.
 */
public class tqs extends Device2<Object> {

    public static final tqs INSTANCE = new tqs();

    private tqs() {
        super("tqs", 0);
    }
}
