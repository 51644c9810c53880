package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Lr". It declares no
 * properties of its own.
 */
public class Lr extends Device2<Object> {

    public static final Lr INSTANCE = new Lr();

    private Lr() {
        super("Lr", 0);
    }
}
