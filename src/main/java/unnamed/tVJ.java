package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "tVJ". It declares no
 * properties of its own.
 */
public class tVJ extends Device2<Object> {

    public static final tVJ INSTANCE = new tVJ();

    private tVJ() {
        super("tVJ", 0);
    }
}
