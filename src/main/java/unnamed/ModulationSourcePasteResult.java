/*
 * Pastes copied modulation mappings onto a modulatable device: the constructor keeps the clipboard
 * and device, and execute passes that clipboard to the device's pasteModulation.
 */
package unnamed;

/**
 * The paste of copied modulation mappings onto a modulation source device.
 */
public class ModulationSourcePasteResult extends BaseTask {
  private final ModulationMappingClipboard clipboard;
  private final com.drarovan.flt.document.core.master.device.ModulatableDevice device;

  public ModulationSourcePasteResult(ModulationMappingClipboard clipboard, Session session, Element2 point, int flags,
      com.drarovan.flt.document.core.master.device.ModulatableDevice device) {
    super(session, point, flags);
    this.clipboard = clipboard;
    this.device = device;
  }

  @Override
  protected void execute() {
    // The whole paste is the device's own pasteModulation on the stored clipboard.
    device.pasteModulation(clipboard);
  }
}
