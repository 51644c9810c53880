package unnamed;

public class DefaultBorder {
}
