package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "TVD". It declares no
 * properties of its own.
 */
public class TVD extends Device2<Object> {

    public static final TVD INSTANCE = new TVD();

    private TVD() {
        super("TVD", 0);
    }
}
