package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vYe". It declares no
 * properties of its own.
 */
public class vYe extends Device2<Object> {

    public static final vYe INSTANCE = new vYe();

    private vYe() {
        super("vYe", 0);
    }
}
