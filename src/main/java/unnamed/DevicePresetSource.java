package unnamed;

/**
 * Something whose device settings can be saved as the device's defaults; pending changes are
 * written out by flush before that.
 */
public interface DevicePresetSource {

    void flush();
}
