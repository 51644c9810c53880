package unnamed;

public class OverlayPainter {
}
