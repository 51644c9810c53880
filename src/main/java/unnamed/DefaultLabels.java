package unnamed;

public class DefaultLabels {
    public static final DefaultLabels EMPTY = new DefaultLabels();
}
