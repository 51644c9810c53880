package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Dy". It declares no
 * properties of its own.
 */
public class Dy extends Device2<Object> {

    public static final Dy INSTANCE = new Dy();

    private Dy() {
        super("Dy", 0);
    }
}
