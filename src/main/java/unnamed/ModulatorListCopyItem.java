package unnamed;

import com.drarovan.flt.document.core.master.device.ModulatorList;

/**
 * The clipboard entry of a copied modulator list and the preset its state went into.
 */
public class ModulatorListCopyItem implements CopyItem {
    private final ModulatorList list;
    private final PresetRef preset;

    protected ModulatorListCopyItem(final ModulatorList list, final PresetRef preset) {
        this.list = list;
        this.preset = preset;
    }

    public static ModulatorListCopyItem create(final ModulatorList list, final PresetRef preset) {
        return new ModulatorListCopyItem(list, preset);
    }

    public ModulatorList getList() {
        return list;
    }

    public PresetRef getPreset() {
        return preset;
    }
}
