package unnamed;

/**
 * Module named "float_core": the classes of the program's document files, under the names their
 * handlers look them up by (FloatDocumentFile, ClipDocument, DeviceContentsDocument,
 * ModuleContentsDocument, RemoteControlsDocument). A project document is made as a new project,
 * a device document as a device; the other kinds have no class of objects in the program, so none
 * is made of them. The code gives
 * these classes no ids, so they are found by name. Registering it twice in one registry is a no-op.
 */
public class FloatCoreModule extends Module {

  /** The full name of the class of project documents. */
  public static final String FLOAT_DOCUMENT = "float_core.float_document";

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("float_core") == null) {
      registry.addModule(new FloatCoreModule());
    }
  }

  private FloatCoreModule() {
    super("float_core");
    addClass(new ProjectDocumentClass());
    addClass(new Device2("clip_document", 0));
    addClass(new DeviceContentsClass());
    addClass(new Device2("module_contents", 0));
    addClass(new Device2("remote_controls_document", 0));
  }

  /** The class of project documents: each is made as a new project, with its root track group. */
  private static final class ProjectDocumentClass extends Device2 {

    private ProjectDocumentClass() {
      super("float_document", 0);
    }

    @Override
    protected Class instanceClass() {
      return Prj.class;
    }

    @Override
    protected Object construct() {
      return Prj.createNew(null);
    }
  }

  /** The class of device documents: each is a device, read in by DeviceContentsDocument. */
  private static final class DeviceContentsClass extends Device2 {

    private DeviceContentsClass() {
      super("device_contents", 0);
    }

    @Override
    protected Class instanceClass() {
      return com.drarovan.flt.document.core.master.device.DeviceInstance.class;
    }
  }
}
