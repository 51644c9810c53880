package unnamed;

public class PainterStyle {
}
