package unnamed;

public class PainterRegistry {
}
