package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Mb". It declares no
 * properties of its own.
 */
public class Mb extends Device2<Object> {

    public static final Mb INSTANCE = new Mb();

    private Mb() {
        super("Mb", 0);
    }
}
