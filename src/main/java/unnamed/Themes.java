package unnamed;

public class Themes {
    public static final Themes INSTANCE = new Themes();
    public static final Themes SECONDARY = new Themes();
}
