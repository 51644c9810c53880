package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Nl". It declares no
 * properties of its own.
 */
public class Nl extends Device2<Object> {

    public static final Nl INSTANCE = new Nl();

    private Nl() {
        super("Nl", 0);
    }
}
