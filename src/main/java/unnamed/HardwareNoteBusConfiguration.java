/*
 * Singleton definition describing the HardwareNoteBus model through three string properties: user
 * name, machine id and MIDI bus name, each built lazily once and shared through static fields.
 * Access by numeric property id dispatches to the matching bus field or getter and falls back to
 * the superclass for other ids. init attaches the definition to the settings root, and new groups
 * are fresh HardwareNoteBus instances. The definition is non-editable and filed under the routing
 * category.
 */
package unnamed;

import java.util.List;

public class HardwareNoteBusConfiguration extends ObjectDefinition {
    public static final HardwareNoteBusConfiguration INSTANCE;
    private static StringParameter userNameProperty;
    private static StringParameter machineIdProperty;
    private static StringParameter midiBusNameProperty;

    private HardwareNoteBusConfiguration() {
        super("hardware_note_bus_configuration", 1121);
    }

    @Override
    public void init() {
        // Attaches to the settings of the settings host's root.
        attach(getSettingsHost().getRoot().getSettings());
    }

    @Override
    protected void populate(List list) {
        super.populate(list);
        // The three properties follow the inherited ones in this fixed order.
        addProperty(getUserNameProperty(), list);
        addProperty(getMachineIdProperty(), list);
        addProperty(getMidiBusNameProperty(), list);
    }

    @Override
    public void onActivate() {
        super.onActivate();
    }

    @Override
    public Class getModelClass() {
        return HardwareNoteBus.class;
    }

    protected HardwareNoteBus newModel() {
        return new HardwareNoteBus();
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public String getCategoryPath() {
        return "routing";
    }

    public StringParameter getUserNameProperty() {
        // Built on the first call with INSTANCE as owner. Its id, 4517, is the same number the
        // switch cases in setPropertyValue and getPropertyValue match, so the id and those cases
        // must change together.
        if (userNameProperty == null)
            userNameProperty = new StringParameter("user_name", 4517, INSTANCE, null, null, 0, 0x7fffffff, 264);
        assert FloatCore.isCodeGenEnabled(userNameProperty != null);
        return userNameProperty;
    }

    public StringParameter getMachineIdProperty() {
        // Same lazy pattern; id 4518 links it to the machineId cases.
        if (machineIdProperty == null)
            machineIdProperty = new StringParameter("machine_id", 4518, INSTANCE, null, null, 0, 0x7fffffff, 264);
        assert FloatCore.isCodeGenEnabled(machineIdProperty != null);
        return machineIdProperty;
    }

    public StringParameter getMidiBusNameProperty() {
        // Same lazy pattern; id 4519 links it to the midiBusName cases.
        if (midiBusNameProperty == null)
            midiBusNameProperty = new StringParameter("midi_bus_name", 4519, INSTANCE, null, null, 0, 0x7fffffff, 264);
        assert FloatCore.isCodeGenEnabled(midiBusNameProperty != null);
        return midiBusNameProperty;
    }

    protected void setPropertyValue(HardwareNoteBus bus, int propertyId, String value) {
        assert FloatCore.isCodeGenEnabled(bus != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        // Assigns the bus field directly for the three known ids, and any other id goes to the
        // superclass. Example: id 4518 with "abc" sets machineId to "abc".
        switch (propertyId) {
            case 4517:
                bus.userName = value;
                break;

            case 4518:
                bus.machineId = value;
                break;

            case 4519:
                bus.midiBusName = value;
                break;

            default:
                super.setPropertyValue(bus, propertyId, value);
                break;
        }
    }

    public String getPropertyValue(HardwareNoteBus bus, int propertyId) {
        assert FloatCore.isCodeGenEnabled(bus != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        // Reads through the bus getters; unknown ids go to the superclass.
        switch (propertyId) {
            case 4517:
                return bus.getUserName();

            case 4518:
                return bus.getMachineId();

            case 4519:
                return bus.getMidiBusName();

            default:
                return super.getPropertyValue(bus, propertyId);
        }
    }

    @Override
    protected void setPropertyValue(com.drarovan.ramona.core.PropertyContainer object, int propertyId, String value) {
        // Casts the container to HardwareNoteBus, so any other container type throws
        // ClassCastException.
        setPropertyValue((HardwareNoteBus) object, propertyId, value);
    }

    @Override
    public String getPropertyValue(com.drarovan.ramona.core.PropertyContainer object, int propertyId) {
        return getPropertyValue((HardwareNoteBus) object, propertyId);
    }

    @Override
    protected com.drarovan.ramona.core.Group createGroup() {
        // Groups come from newModel, which subclasses can override.
        return newModel();
    }

    static
    {
        // INSTANCE is set first, then the property fields are cleared, which discards anything
        // built while the constructor ran; the next getter call rebuilds each field with INSTANCE
        // as owner.
        INSTANCE = new HardwareNoteBusConfiguration();
        userNameProperty = null;
        machineIdProperty = null;
        midiBusNameProperty = null;
    }
}
