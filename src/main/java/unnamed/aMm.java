package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aMm". It declares no
 * properties of its own.
 */
public class aMm extends Device2<Object> {

    public static final aMm INSTANCE = new aMm();

    private aMm() {
        super("aMm", 0);
    }
}
