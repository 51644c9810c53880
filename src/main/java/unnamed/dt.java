package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "dt". It declares no
 * properties of its own.
 */
public class dt extends Device2<Object> {

    public static final dt INSTANCE = new dt();

    private dt() {
        super("dt", 0);
    }
}
