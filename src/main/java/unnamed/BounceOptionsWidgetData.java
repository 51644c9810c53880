package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;

/**
 * The data of the bounce options widget: the bounce options it edits, and the objects its cell
 * holds under ids 7598, 7605 and 7661.
 */
public class BounceOptionsWidgetData extends Group implements CellWidgetData, ModelObject, DataObject {

    BounceOptions bounceOptions;
    ModelObject field7598;
    ModelObject field7605;
    ModelObject field7661;

    public BounceOptionsWidgetData() {
    }

    public BounceOptions getBounceOptions() {
        return bounceOptions;
    }

    public ModelObject getField7598() {
        return field7598;
    }

    public ModelObject getField7605() {
        return field7605;
    }

    public ModelObject getField7661() {
        return field7661;
    }
}
