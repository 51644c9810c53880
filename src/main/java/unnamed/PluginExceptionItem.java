package unnamed;

/**
 * An entry of the plug-in exceptions list: a plug-in, named and keyed, with whether it runs in a
 * separate process. The item spec fills it from the stored settings (the update methods) and
 * the list row changes it (the set methods).
 */
public class PluginExceptionItem extends com.drarovan.ramona.core.Group {
    String name;
    boolean separateProcess;
    private Object key;
    private Object payload;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void updateName(String name) {
        this.name = name;
    }

    public boolean isSeparateProcess() {
        return separateProcess;
    }

    public void setSeparateProcess(boolean separateProcess) {
        this.separateProcess = separateProcess;
    }

    public void updateSeparateProcess(boolean separateProcess) {
        this.separateProcess = separateProcess;
    }

    /** What identifies the plug-in. */
    public Object getKey() {
        return key;
    }

    public void setValueObject(Object key) {
        this.key = key;
    }

    public void setObjectValue(Object key) {
        this.key = key;
    }

    /** The stored description of the plug-in the entry is for. */
    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void updatePayload(Object payload) {
        this.payload = payload;
    }

    /** The plug-in device the entry is for, when the payload names one. */
    public DeviceReference getDevice() {
        return payload instanceof DeviceReference ? (DeviceReference) payload : null;
    }
}
