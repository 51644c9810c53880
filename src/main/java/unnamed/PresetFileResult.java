/*
 * Result type for PresetFile that adds one property, "device_type", on top of those of its base.
 * The property type is built once on first use and cached in a static field. Its id, 5352, is the
 * case that setProperty and getProperty route to the file's device-type value, and every other id
 * goes to the base. The Context2 overloads cast to PresetFile and forward to the typed versions.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Mask;
import java.util.List;

public class PresetFileResult extends AudioFileBase {
    public static final PresetFileResult INSTANCE = new PresetFileResult();
    private static PropertyType cachedType = null;
    static final boolean assertionsDisabled = !PresetFileResult.class.desiredAssertionStatus();

    private PresetFileResult() {
        super("preset_file_result", 1322);
    }

    protected PresetFileResult(String name, int id) {
        super(name, id);
    }

    @Override
    public void initDefaults() {
        this.setItems(DEFAULT_ITEMS);
    }

    @Override
    protected void setItems(List list) {
        super.setItems(list);
        // After the base takes the list, the same list is registered against the cached
        // device-type property.
        this.setTypedItems(this.getCachedType(), list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getResultClass() {
        return PresetFile.class;
    }

    public PropertyType getCachedType() {
        // The cache is static, so subclasses built through the protected constructor share it.
        if (cachedType == null) {
            cachedType = new PropertyType("device_type", 5352, INSTANCE, ValueTypes.DEFAULT, null, 264);
        }
        if (!assertionsDisabled && !Preconditions.check(cachedType != null)) {
            throw new AssertionError();
        }
        return cachedType;
    }

    protected void setProperty(PresetFile presetFile, int i, Mask value) {
        if (!assertionsDisabled && !Preconditions.check(presetFile != null)) {
            throw new AssertionError();
        }
        // With assertions on, a null file or an id of 0 is rejected before dispatch.
        if (!assertionsDisabled && !Preconditions.check(i != 0)) {
            throw new AssertionError();
        }
        switch (i) {
            case 5352: {
                presetFile.deviceType = (DeviceTypeValue) value;
                break;
            }
            default: {
                super.setProperty(presetFile, i, value);
            }
        }
    }

    public Mask getProperty(PresetFile presetFile, int i) {
        if (!assertionsDisabled && !Preconditions.check(presetFile != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(i != 0)) {
            throw new AssertionError();
        }
        switch (i) {
            case 5352: {
                return presetFile.getDeviceType();
            }
            default: {
                return super.getProperty(presetFile, i);
            }
        }
    }

    @Override
    protected void setProperty(Context2 context, int i, Mask value) {
        // The context must be a PresetFile, or the cast throws ClassCastException.
        this.setProperty((PresetFile) context, i, value);
    }

    @Override
    public Mask getProperty(Context2 context, int i) {
        return this.getProperty((PresetFile) context, i);
    }
}
