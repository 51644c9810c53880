package unnamed;

/**
 * Concrete parameter setting, built only through create so that it is fully initialised before
 * use.
 */
public class ParamSetting
extends AbstractParamSetting {
    static final boolean assertionsDisabled = !ParamSetting.class.desiredAssertionStatus();

    public static ParamSetting create(String string, int n, int n2, PortKind portKind, boolean bl, boolean bl2, int n3) {
        ParamSetting paramSetting = new ParamSetting();
        paramSetting.initialize(string, n, n2, portKind, bl, bl2, n3);
        paramSetting.completeInitialization();
        // Confirms completeInitialization left the setting initialised before it is handed out.
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(paramSetting.isInitialized())) {
            throw new AssertionError();
        }
        return paramSetting;
    }

    protected final void initialize(String string, int n, int n2, PortKind portKind, boolean bl, boolean bl2, int n3) {
        this.assign(string, n, n2, portKind, bl, bl2, n3);
    }

    protected ParamSetting() {
    }

    /** The channel count of the port, which create stores as the minimum value. */
    public int getChannelCount() {
        return getMinValue();
    }

    /** The kind of value the port carries. */
    public PortKind getKind() {
        return getValueType();
    }

    /** Whether the port carries events rather than audio or values. */
    public boolean isEventPort() {
        return getValueType() == PortKind.EVENT;
    }

    /** The name of the port's data type as the program declares it, e.g. "vec<float,2>". */
    public String getTypeName() {
        return typeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

    private String typeDescription;

    /** The kind of the data type of the port's source. */
    private int typeKind;

    public void setTypeKind(int typeKind) {
        this.typeKind = typeKind;
    }
}
