package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ni". It declares no
 * properties of its own.
 */
public class ni extends Device2<Object> {

    public static final ni INSTANCE = new ni();

    private ni() {
        super("ni", 0);
    }
}
