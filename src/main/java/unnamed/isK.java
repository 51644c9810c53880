package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "isK". It declares no
 * properties of its own.
 */
public class isK extends Device2<Object> {

    public static final isK INSTANCE = new isK();

    private isK() {
        super("isK", 0);
    }
}
