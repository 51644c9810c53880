package unnamed;

import com.drarovan.flt.prefs.ParameterSlot;

/**
 * What a controller driver definition declared when it was loaded: the definition, the names and
 * values of its settings and its parameters. A settings profile compares itself to it to see
 * whether it must be updated.
 */
public class DeviceSnapshot {

    private final DriverDefinition source;
    private final String[] names;
    private final String[] values;
    private final ParameterSlot[] parameterEntries;

    public DeviceSnapshot(DriverDefinition source, String[] names, String[] values, ParameterSlot[] parameterEntries) {
        this.source = source;
        this.names = names;
        this.values = values;
        this.parameterEntries = parameterEntries;
    }

    public DriverDefinition getSource() {
        return source;
    }

    public String[] getNames() {
        return names;
    }

    public String[] getValues() {
        return values;
    }

    public ParameterSlot[] getParameterEntries() {
        return parameterEntries;
    }

    /** Whether the parameter is one of those this snapshot declares. */
    public boolean affects(DriverParameter parameter) {
        for (ParameterSlot entry : parameterEntries) {
            if (entry.getParameter() == parameter) {
                return true;
            }
        }
        return false;
    }
}
