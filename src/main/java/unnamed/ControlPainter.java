package unnamed;

public class ControlPainter {
    public static final ControlPainter DEFAULT_ICON_SOURCE = new ControlPainter();
}
