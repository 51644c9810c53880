package unnamed;

public class LayoutDirection {
}
