package unnamed;

public class NullTarget {
    public static final NullTarget INSTANCE = new NullTarget();
}
