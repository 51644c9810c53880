/*
 * Detector type of kind "component" with AbstractSettingBase as its result class and defaults from
 * DEFAULT_ITEMS. INSTANCE uses the fixed name and id, while the protected constructor lets
 * subclasses pass their own.
 */
package unnamed;

import java.util.List;

public class SharedResourceAtom extends DetectorBase {
    public static final SharedResourceAtom INSTANCE = new SharedResourceAtom();

    private SharedResourceAtom() {
        super("shared_resource_atom", 256);
    }

    protected SharedResourceAtom(String name, int id) {
        super(name, id);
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
        return AbstractSettingBase.class;
    }

    @Override
    public String getKind() {
        return "component";
    }
}
