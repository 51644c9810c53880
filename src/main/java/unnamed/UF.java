package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "UF". It declares no
 * properties of its own.
 */
public class UF extends Device2<Object> {

    public static final UF INSTANCE = new UF();

    private UF() {
        super("UF", 0);
    }
}
