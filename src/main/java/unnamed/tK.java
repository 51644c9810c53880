package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "tK". It declares no
 * properties of its own.
 */
public class tK extends Device2<Object> {

    public static final tK INSTANCE = new tK();

    private tK() {
        super("tK", 0);
    }
}
