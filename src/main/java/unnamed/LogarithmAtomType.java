/*
 * Describes the LogTab device as one shared instance, registered as "logarithm_atom" in category
 * "math", that reports itself as an instrument without MIDI input. Default devices come from the
 * LogTab.create() preset, while createDevice and placeholders use the bare LogTab constructor.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class LogarithmAtomType extends DeviceType2 {
    public static final LogarithmAtomType INSTANCE = new LogarithmAtomType();

    @Override
    public Class getDeviceClass() {
        return LogTab.class;
    }

    protected LogTab createDevice() {
        return new LogTab();
    }

    public LogTab createPreset() {
        return LogTab.create();
    }

    @Override
    public Group createDefaultDevice() {
        return createPreset();
    }

    private LogarithmAtomType() {
        super("logarithm_atom", 310);
    }

    /**
     * Passes the inherited params list to addParams, which adds nothing beyond the superclass
     * entries.
     */
    @Override
    public void registerParams() {
        addParams(params);
    }

    @Override
    protected void addParams(List params) {
        super.addParams(params);
    }

    @Override
    public String getCategory() {
        return "math";
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
    }

    @Override
    public boolean isInstrument() {
        return true;
    }

    @Override
    protected Group createPlaceholder() {
        return createDevice();
    }

    @Override
    public boolean hasMidiInput() {
        return false;
    }
}
