package unnamed;

import java.util.function.Supplier;

/**
 * Module named "float_core": the classes of the program's document files, under the names their
 * handlers look them up by (FloatDocumentFile, ClipDocument, DeviceContentsDocument,
 * ModuleContentsDocument, RemoteControlsDocument), and the classes of the objects a project
 * document holds: its track groups, tracks (channels), their timelines and clip lanes, note clips
 * and notes, audio clips, and devices (device documents, and the devices of a track's chain). A project
 * document is read into a new project, a track group, track, clip or device into a new one; the
 * root track group, a timeline, a clip lane and notes are read into the ones their owner makes.
 * The other document kinds have no class of objects in the program, so none is made of them. The
 * code gives these classes no ids, so they are found by name. Registering it twice in one
 * registry is a no-op.
 */
public class FloatCoreModule extends Module {

  /** The full name of the class of project documents. */
  public static final String FLOAT_DOCUMENT = "float_core.float_document";

  /** The classes of a track's automation of a device parameter and of its points (TrackBase). */
  public static final String AUTOMATION_LANE = "float_core.automation_lane";
  public static final String AUTOMATION_POINT = "float_core.automation_point";

  /**
   * The classes of the objects of a project document: name, the Java class of their objects and
   * the factory of new ones (none for those their owners make).
   */
  private static final Object[][] OBJECT_CLASSES = {
    { "float_document", Project.class, (Supplier) () -> Prj.createNew(null) },
    { "track_group", GroupTrackNode.class, (Supplier) GroupTrackNode::create },
    { "channel", Track2.class, (Supplier) Track2::create },
    { "arrangement_timeline", TrackTimeline.class, null },
    { "clip_event_timeline", ClipTrackBase.class, null },
    { "instrument_note_clip_event", NoteClip.class, (Supplier) () -> NoteClip.create(0.0, 0.0) },
    { "audio_note_clip_event", ArrangerClip.class, (Supplier) () -> ArrangerClip.create(0.0, 0.0) },
    { "note", InstrumentNote.class, null },
    { "device_contents", com.drarovan.flt.document.core.master.device.DeviceInstance.class,
      (Supplier) com.drarovan.flt.document.core.master.device.DeviceInstance::new },
  };

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("float_core") == null) {
      registry.addModule(new FloatCoreModule());
    }
  }

  /**
   * The full name of the document class of the object: the class of the nearest Java class of the
   * object that a class is registered for; null when there is none.
   */
  public static String getClassName(final Object object) {
    Object[] found = null;
    for (final Object[] entry : OBJECT_CLASSES) {
      final Class type = (Class) entry[1];
      if (type.isInstance(object) && (found == null || ((Class) found[1]).isAssignableFrom(type))) {
        found = entry;
      }
    }
    return found != null ? "float_core." + found[0] : null;
  }

  private FloatCoreModule() {
    super("float_core");
    for (final Object[] entry : OBJECT_CLASSES) {
      addClass(new ObjectClass((String) entry[0], (Class) entry[1], (Supplier) entry[2]));
    }
    addClass(new Device2("clip_document", 0));
    addClass(new Device2("module_contents", 0));
    addClass(new Device2("remote_controls_document", 0));
  }

  /**
   * A class of objects: those of the Java class, made as its factory makes new ones. Without a
   * factory no object is made of it: its objects are read into those their owners make.
   */
  private static final class ObjectClass extends Device2 {

    private final Class type;
    private final Supplier factory;

    private ObjectClass(final String name, final Class type, final Supplier factory) {
      super(name, 0);
      this.type = type;
      this.factory = factory;
    }

    @Override
    protected Class instanceClass() {
      return type;
    }

    @Override
    protected Object construct() {
      if (factory == null) {
        throw new IllegalStateException("The owners of " + getName() + " objects make them");
      }
      return factory.get();
    }
  }
}
