package unnamed;

public class IconSize {
    public static final IconSize DEFAULT = new IconSize();
}
