package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the generated widget types: each collects its fields into FIELDS and makes its
 * widgets.
 */
public class WidgetTypeBase extends ObjectType {

    public static final List FIELDS = new ArrayList();

    protected WidgetTypeBase(String name, int id) {
        super(name, id);
    }

    public void registerFields() {
        collectFields(FIELDS);
    }

    protected AbstractTimelineBase newAtomObject() {
        return (AbstractTimelineBase) construct();
    }

}
