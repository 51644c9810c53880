package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "QTv". It declares no
 * properties of its own.
 */
public class QTv extends Device2<Object> {

    public static final QTv INSTANCE = new QTv();

    private QTv() {
        super("QTv", 0);
    }
}
