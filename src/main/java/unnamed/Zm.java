package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Zm". It declares no
 * properties of its own.
 */
public class Zm extends Device2<Object> {

    public static final Zm INSTANCE = new Zm();

    private Zm() {
        super("Zm", 0);
    }
}
