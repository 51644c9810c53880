package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Fe". It declares no
 * properties of its own.
 */
public class Fe extends Device2<Object> {

    public static final Fe INSTANCE = new Fe();

    private Fe() {
        super("Fe", 0);
    }
}
