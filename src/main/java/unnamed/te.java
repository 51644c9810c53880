package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "te". It declares no
 * properties of its own.
 */
public class te extends Device2<Object> {

    public static final te INSTANCE = new te();

    private te() {
        super("te", 0);
    }
}
