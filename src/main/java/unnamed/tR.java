package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "tR". It declares no
 * properties of its own.
 */
public class tR extends Device2<Object> {

    public static final tR INSTANCE = new tR();

    private tR() {
        super("tR", 0);
    }
}
