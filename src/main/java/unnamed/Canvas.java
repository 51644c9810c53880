package unnamed;

/**
 * Canvas, as its callers use it.
 */
public class Canvas {
    private ControlPainter controlPainter;


    public void addPainter(ControlPainter controlPainter) {
        this.controlPainter = controlPainter;
    }
}
