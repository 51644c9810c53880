package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of protocol event: its name and id, the event type it derives from and the fields it declares.
 */
public abstract class EventType extends RequestDescriptor
{
  /** The basetype shared by every type of this kind. */
  protected static final List baseType = new ArrayList();

  /**
   * The kinds of the event records a clip is handed to the engine as (EventRecord); records of one
   * time sort by these ids, so ends come before markers, expressions and starts.
   */
  public static final EventType INSTRUMENT_NOTE_END = new RecordKind("instrument_note_end", 1);
  public static final EventType AUDIO_NOTE_END = new RecordKind("audio_note_end", 2);
  public static final EventType ARRANGER_CLIP_FADE = new RecordKind("arranger_clip_fade", 3);
  public static final EventType AUDIO_WARP_MARKER = new RecordKind("audio_warp_marker", 4);
  public static final EventType AUDIO_EVENT_FORMANT_RESOLUTION = new RecordKind("audio_event_formant_resolution", 5);
  public static final EventType NOTE_EXPRESSION = new RecordKind("note_expression", 6);
  public static final EventType INSTRUMENT_NOTE_START = new RecordKind("instrument_note_start", 7);
  public static final EventType AUDIO_NOTE_START = new RecordKind("audio_note_start", 8);

  /** An event record kind: a name and id, no fields. */
  private static final class RecordKind extends EventType
  {
    RecordKind(final String name, final int id)
    {
      super(name, id);
    }
  }

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected EventType(final String name, final int id)
  {
    super(name, id);
    this.name = name;
    this.id = id;
  }

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  public void initParent()
  {
  }

  protected void collectFields(List vec)
  {
    vec.addAll(members);
  }

  public void setUp()
  {
  }

  public Class getObjectClass()
  {
    return Group.class;
  }

  public boolean isAbstract()
  {
    return false;
  }

  public String getCategory()
  {
    return name;
  }

  protected void setGroupField(Group group, int field, int value)
  {
  }

  public int getGroupField(Group group, int field)
  {
    return id;
  }

  protected void setContextField(Context2 context, int field, int value)
  {
  }

  public int getContextField(Context2 context, int field)
  {
    return id;
  }

  protected Group createObject()
  {
    return newInstanceOfType();
  }

  protected void setParent(final Object type)
  {
    superType = type;
  }

  protected void addField(final Object a0, final Object a1)
  {
    members.add(a0);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getObjectClass()}) {
      if (c != Group.class) {
        try {
          return (Group) c.getDeclaredConstructor().newInstance();
        } catch (final ReflectiveOperationException e) {
          throw new IllegalStateException("cannot create " + c.getName(), e);
        }
      }
    }
    throw new IllegalStateException(name + " names no instance class");
  }

  @Override
  public String toString()
  {
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }
}
