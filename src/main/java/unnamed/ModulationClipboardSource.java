package unnamed;

public interface ModulationClipboardSource extends ClipboardItem {

    com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor createVisitor();

    /** The modulation amount of the copied routing. */
    double getAmount();

    /** The slot the copied routing modulates: the target it is resolved to. */
    ResolvedTarget getSlot();

    /** The source the copied routing leaves. */
    com.drarovan.flt.document.core.master.device.ModulationSource getModulator();

    /** The copied routing itself. */
    com.drarovan.flt.document.core.master.device.ModulationRouting getRouting();
}
