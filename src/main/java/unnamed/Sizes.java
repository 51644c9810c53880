package unnamed;

public class Sizes {
    public static final Sizes STANDARD = new Sizes();
}
