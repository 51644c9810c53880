package unnamed;

public class DecoratedPanel {
}
