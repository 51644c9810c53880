package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "IMp". It declares no
 * properties of its own.
 */
public class IMp extends Device2<Object> {

    public static final IMp INSTANCE = new IMp();

    private IMp() {
        super("IMp", 0);
    }
}
