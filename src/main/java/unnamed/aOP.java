package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aOP". It declares no
 * properties of its own.
 */
public class aOP extends Device2<Object> {

    public static final aOP INSTANCE = new aOP();

    private aOP() {
        super("aOP", 0);
    }
}
