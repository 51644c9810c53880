package unnamed;

/**
 * The view whose value an adjust drag changes: it maps values to the screen and is told when the
 * drag starts, changes the value and ends.
 */
public interface AdjustOwner extends DragValueMapping, ParentView {

    void setAdjustedValue(int value);

    void beginAdjusting();

    void endAdjusting();

    String getParameterName();

    double toScreenX(double value);

    int getBaseValue();

    int getDragOffset();

    double getHeight();
}
