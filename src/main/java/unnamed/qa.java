package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "qa". It declares no
 * properties of its own.
 */
public class qa extends Device2<Object> {

    public static final qa INSTANCE = new qa();

    private qa() {
        super("qa", 0);
    }
}
