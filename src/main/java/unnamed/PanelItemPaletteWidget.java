package unnamed;


/**
 * State of a panel item palette widget: its value and the range it is kept in. Setters tell the
 * listeners of the property; store and apply only assign.
 */
public class PanelItemPaletteWidget extends AbstractTimelineBase {
    com.drarovan.ramona.core.Group defaultValue;
    com.drarovan.ramona.core.Group maximum;
    com.drarovan.ramona.core.Group minimum;
    Object value;

    public PanelItemPaletteWidget() {
    }

    public com.drarovan.ramona.core.Group getDefault() {
        return defaultValue;
    }

    public com.drarovan.ramona.core.Group getMaximum() {
        return maximum;
    }

    public com.drarovan.ramona.core.Group getMinimum() {
        return minimum;
    }

    public Object getValue() {
        return value;
    }
}
