package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aTm". It declares no
 * properties of its own.
 */
public class aTm extends Device2<Object> {

    public static final aTm INSTANCE = new aTm();

    private aTm() {
        super("aTm", 0);
    }
}
