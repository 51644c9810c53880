/*
 * Single shared port type of kind "port" whose groups are new FloatArrayValue objects; its
 * defaults come from DEFAULT_ITEMS and it reports false for isAutoSave. The private constructor
 * keeps INSTANCE the one instance.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class FloatArrayPort extends PortBase {
    public static final FloatArrayPort INSTANCE = new FloatArrayPort();

    private FloatArrayPort() {
        super("float_array_port", 1845);
    }

    @Override
    public void initDefaults() {
        this.setItems(DEFAULT_ITEMS);
    }

    @Override
    protected void setItems(List list) {
        super.setItems(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getResultClass() {
        return FloatArrayValue.class;
    }

    protected FloatArrayValue createPort() {
        return new FloatArrayValue();
    }

    @Override
    public boolean isAutoSave() {
        return false;
    }

    @Override
    public String getKind() {
        return "port";
    }

    @Override
    protected Group createGroup() {
        // Each call builds a fresh value through createPort.
        return this.createPort();
    }
}
