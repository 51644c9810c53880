package unnamed;

/**
 * A widget that gives the texts shown for a point of it: its value and its label.
 */
public interface TextProvider {
    String getValueText(double x, double y);

    String getLabelText(double x, double y);
}
