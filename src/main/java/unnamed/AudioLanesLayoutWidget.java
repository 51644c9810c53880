/*
 * Describes the LanesLayout type through a single shared instance, adding one note_sequence field
 * with uid 8791 to the inherited fields. setValue and getValue route that uid to the layout's slot
 * container and hand every other uid to the inherited field access. The setField and getField
 * overrides cast the unit to LanesLayout and call them.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.List;

public class AudioLanesLayoutWidget extends CellWidget {

    @Override
    public void setup() {
        setSuperType(CellWidget.BASE_TYPE);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void collectFields(List sources) {
        super.collectFields(sources);

        addField(getSequenceType(), sources);

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Class getInstanceClass() {
        return LanesLayout.class;
    }

    protected AudioLanesLayoutWidget(String name, int uid) {
        super(name, uid);
    }

    private AudioLanesLayoutWidget() {
        this("audio_lanes_layout_widget", 2620);
    }

    @Override
    public boolean isInheritable() {
        return true;
    }

    @Override
    public String getCategory() {
        return "core/detail_editor";
    }

    public static final AudioLanesLayoutWidget INSTANCE51 = new AudioLanesLayoutWidget();

    static private DetailSection detailSection = null;

    public DetailSection getSequenceType() {
        // The field is created on the first call and kept in a static, so every caller shares one
        // object owned by INSTANCE51.
        if (detailSection == null) {
            detailSection = new DetailSection("note_sequence",
                    8791,
                    INSTANCE51,
                    257);

        }

        assert Assertions2.check(detailSection != null);

        return detailSection;
    }

    protected void setValue(LanesLayout unit, int uid, Object value) {
        assert Assertions2.check(unit != null);
        assert Assertions2.check(uid != 0);

        // 8791 is the uid given to the field above; a value for it must be an
        // AbstractSlotContainer or the cast throws ClassCastException.
        switch (uid) {
            case 8791:
                unit.slotContainer = (AbstractSlotContainer) value;
                break;

            default:
                super.setField(unit, uid, value);
                break;
        }
    }

    public Object getValue(LanesLayout unit, int uid) {
        assert Assertions2.check(unit != null);
        assert Assertions2.check(uid != 0);

        switch (uid) {
            case 8791:
                return unit.getSlotContainer();


            default:
                return super.getField(unit, uid);
        }
    }

    @Override
    protected void setField(Context2 unit, int uid, Object value) {
        // A unit that is not a LanesLayout makes this cast throw ClassCastException.
        setValue((LanesLayout) unit, uid, value);
    }

    @Override
    public Object getField(Context2 unit, int uid) {
        return getValue((LanesLayout) unit, uid);
    }

}
