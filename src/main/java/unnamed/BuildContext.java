package unnamed;

/**
 * What a device panel's component is built from: the module grid whose modules it shows, its clip
 * source, how its items are created and laid out, and whether it starts hidden.
 */
public interface BuildContext {
  com.drarovan.flt.document.core.master.device.ModuleGrid getModuleContext();

  ClipSource getClipSource();

  Object getCreateConfig();

  Object getLayoutOptions();

  Object getCursorFactory();

  boolean isHidden();
}
