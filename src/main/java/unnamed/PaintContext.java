package unnamed;

public class PaintContext {
}
