package unnamed;

public class Sizing {
    public static final Sizing COMPACT = new Sizing();
    public static final Sizing FILL = new Sizing();
}
