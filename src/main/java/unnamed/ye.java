package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ye". It declares no
 * properties of its own.
 */
public class ye extends Device2<Object> {

    public static final ye INSTANCE = new ye();

    private ye() {
        super("ye", 0);
    }
}
