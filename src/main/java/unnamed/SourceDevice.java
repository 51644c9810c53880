package unnamed;

import com.drarovan.flt.document.core.master.device.GridModule;

/**
 * The module that feeds a grid the notes of every source (the omni note source); one instance is
 * shared, and a preset type can make new ones.
 */
public class SourceDevice extends GridModule {
    private static final SourceDevice INSTANCE = new SourceDevice();

    public SourceDevice() {
        super("Omni Note Source");
    }

    public static SourceDevice getInstance() {
        return INSTANCE;
    }
}
