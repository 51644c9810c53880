package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Mm". It declares no
 * properties of its own.
 */
public class Mm extends Device2<Object> {

    public static final Mm INSTANCE = new Mm();

    private Mm() {
        super("Mm", 0);
    }
}
