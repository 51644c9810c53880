package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "SKY". It declares no
 * properties of its own.
 */
public class SKY extends Device2<Object> {

    public static final SKY INSTANCE = new SKY();

    private SKY() {
        super("SKY", 0);
    }
}
