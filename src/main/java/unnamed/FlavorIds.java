package unnamed;

public class FlavorIds {
    public static final FlavorIds MAIN = new FlavorIds();
}
