package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Vds". It declares no
 * properties of its own.
 */
public class Vds extends Device2<Object> {

    public static final Vds INSTANCE = new Vds();

    private Vds() {
        super("Vds", 0);
    }
}
