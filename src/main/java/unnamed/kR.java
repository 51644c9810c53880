package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kR". It declares no
 * properties of its own.
 */
public class kR extends Device2<Object> {

    public static final kR INSTANCE = new kR();

    private kR() {
        super("kR", 0);
    }
}
