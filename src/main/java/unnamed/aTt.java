package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aTt". It declares no
 * properties of its own.
 */
public class aTt extends Device2<Object> {

    public static final aTt INSTANCE = new aTt();

    private aTt() {
        super("aTt", 0);
    }
}
