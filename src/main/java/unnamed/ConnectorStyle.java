package unnamed;

/**
 * The style of the lines that connect a label to the item it names: their width in model units.
 */
public class ConnectorStyle {
    private final double width;

    public ConnectorStyle(double width) {
        this.width = width;
    }

    public double getWidth() {
        return width;
    }

    /** The line width in the pixels of the component that draws the line. */
    public double resolve(Component component) {
        return width * component.getScale();
    }
}
