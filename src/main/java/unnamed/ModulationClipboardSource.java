package unnamed;

public interface ModulationClipboardSource extends ClipboardContent {

    com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor createVisitor();
}
