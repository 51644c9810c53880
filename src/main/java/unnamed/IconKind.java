package unnamed;

public class IconKind {
}
