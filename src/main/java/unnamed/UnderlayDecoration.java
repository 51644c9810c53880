package unnamed;

public class UnderlayDecoration {
}
