/*
 * Describes DeviceNoteSourceNode through the single INSTANCE, a non-inheritable routing type that
 * adds no fields beyond its base. Both createSource and createInstance build a new
 * DeviceNoteSourceNode. getEngineSource supplies the engine_source parameter, built with INSTANCE
 * as its owner.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class DeviceNoteSource extends NoteSourceType {

    @Override
    public Parameter3 getEngineSource() {
        // Built on the first call and kept in a static, so every later call returns the same
        // parameter.
        if (engineParameter == null) {
            engineParameter = new Parameter3(
                    "engine_source",
                    5188,
                    INSTANCE,
                    ReferenceType.DEFAULT,
                    StorageMode.WEAK,
                    "engine_source",
                    true,
                    387
            );
        }

        // This check runs only when assertions are enabled.
        assert FloatCore.isCodeGenEnabled(engineParameter != null);

        return engineParameter;
    }

    @Override
    public void setup() {
        setSuperType(NoteSourceType.BASE_TYPE);
    }

    @Override
    protected void collectFields(List sources) {
        super.collectFields(sources);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Class getInstanceClass() {
        return DeviceNoteSourceNode.class;
    }

    protected DeviceNoteSourceNode createNoteSource() {
        return new DeviceNoteSourceNode();
    }

    @Override
    public boolean isInheritable() {
        return false;
    }

    @Override
    public String getCategory() {
        return "routing";
    }

    private DeviceNoteSource() {
        super("device_note_source", 1394);
    }

    public final static DeviceNoteSource INSTANCE = new DeviceNoteSource();

    /**
     * Static cache read by getEngineSource, null until its first call.
     */
    static private Parameter3 engineParameter = null;

    @Override
    protected NoteSourceNode createSource() {
        return createNoteSource();
    }

    @Override
    protected Group createInstance() {
        return createNoteSource();
    }
}
