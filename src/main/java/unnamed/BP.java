package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "BP". It declares no
 * properties of its own.
 */
public class BP extends Device2<Object> {

    public static final BP INSTANCE = new BP();

    private BP() {
        super("BP", 0);
    }
}
