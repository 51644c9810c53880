package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Txt". It declares no
 * properties of its own.
 */
public class Txt extends Device2<Object> {

    public static final Txt INSTANCE = new Txt();

    private Txt() {
        super("Txt", 0);
    }
}
