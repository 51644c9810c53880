package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kDf". It declares no
 * properties of its own.
 */
public class kDf extends Device2<Object> {

    public static final kDf INSTANCE = new kDf();

    private kDf() {
        super("kDf", 0);
    }
}
