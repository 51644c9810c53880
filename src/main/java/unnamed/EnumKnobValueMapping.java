package unnamed;

import com.drarovan.ramona.core.DataNode;
import com.drarovan.ramona.core.DataObject;

/**
 * The mapping of a knob value to an enum attribute: the range of enum ids, from min to max, that
 * the knob covers, and the value it sets. Each id can also follow a change context.
 */
public class EnumKnobValueMapping extends DataObject implements SchemaObject, DataNode {

    int intValue;
    int minId;
    int maxId;
    private ChangeContext minIdContext;
    private ChangeContext maxIdContext;
    private ChangeContext minIdRange;
    private ChangeContext maxIdRange;

    public EnumKnobValueMapping() {
    }

    public int getIntValue() {
        return intValue;
    }

    /** The id of the enum type the mapping sets. */
    public int getTypeId() {
        return intValue;
    }

    public int getMinId() {
        return minId;
    }

    public int getMaxId() {
        return maxId;
    }

    /** Sets the id as a change. */
    public void updateMinId(int value) {
        minId = value;
    }

    public void updateMaxId(int value) {
        maxId = value;
    }

    /** Sets the id as it is read, without a change. */
    public void assignMinId(int value) {
        minId = value;
    }

    public void assignMaxId(int value) {
        maxId = value;
    }

    public void setMinId(ChangeContext context) {
        minIdContext = context;
    }

    public void setMaxId(ChangeContext context) {
        maxIdContext = context;
    }

    public void setMinIdRange(ChangeContext context) {
        minIdRange = context;
    }

    public void setMaxIdRange(ChangeContext context) {
        maxIdRange = context;
    }
}
