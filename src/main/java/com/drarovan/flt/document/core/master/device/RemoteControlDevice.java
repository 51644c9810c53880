/*
 * Describes the remote_control device type as one shared instance owning three properties: a name
 * string, an atom_reference reference and a slot_index integer, each created lazily and held in a
 * static field. Each typed accessor switches on the property id it is given. It handles the ids
 * given to its own properties (6787, 6788, 6791) and hands every other id to Device2. The
 * overloads taking a Context2 or Group only cast to RemoteControlState and forward, so a node of
 * any other class throws ClassCastException. On creation the type takes its storage from the root
 * of its type hierarchy, found through TypeSource.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.List;

import unnamed.Device2;
import unnamed.DeviceReference;
import unnamed.EventListener;
import unnamed.FloatCore;
import unnamed.IntSetting;
import unnamed.ObjectKinds;
import unnamed.Parameter3;
import unnamed.StorageMode;
import unnamed.StringParameter;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public class RemoteControlDevice extends Device2
{
  /**
   * Private, so INSTANCE is the only object of this type.
   */
  private RemoteControlDevice()
  {
    super("remote_control", 1920);
  }

  @Override
  public void onCreate()
  {
    // Uses the storage of the root type; a type whose first parent is not a Device2 is its own
    // root, and so reads its own storage attribute.
    setStorage(getSource().getRoot().getStorage());
  }

  @Override
  protected void declareProperties(List list)
  {
    // The type's own properties follow those of Device2 in list order; both the device itself and
    // its atom_reference property are marked not_engine.
    super.declareProperties(list);
    addProperty(getNameProperty(), list);
    addProperty(getAtomReferenceProperty(), list);
    addProperty(getSlotIndexProperty(), list);
    setOption("not_engine", Boolean.TRUE);
  }

  @Override
  public void reset()
  {
    super.reset();
  }

  @Override
  public Class getStateClass()
  {
    // createNode builds these through createState, so the casts in the bridging overloads hold for
    // every node this type creates.
    return RemoteControlState.class;
  }

  protected RemoteControlState createState()
  {
    return new RemoteControlState();
  }

  @Override
  public boolean isRemovable()
  {
    return false;
  }

  @Override
  public String getTypeName()
  {
    // The reported type name is device, while remote_control stays the name passed to the
    // constructor.
    return "device";
  }

  public StringParameter getNameProperty()
  {
    // Built on first call with id 6787, the id that the string accessors below switch on.
    if(nameProperty == null)
      nameProperty = new StringParameter("name", 6787, INSTANCE, "", null, 0, 0x7fffffff, 410);
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(nameProperty != null))
      throw new AssertionError();
    else
      return nameProperty;
  }

  public Parameter3 getAtomReferenceProperty()
  {
    if(atomReferenceProperty == null)
    {
      // Id 6788 ties this property to the reference accessors below.
      atomReferenceProperty = new Parameter3("atom_reference", 6788, INSTANCE, ObjectKinds.ANY, StorageMode.STRONG, "atom_reference", false, 264);
      atomReferenceProperty.setOption("not_engine", Boolean.TRUE);
    }
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(atomReferenceProperty != null))
      throw new AssertionError();
    else
      return atomReferenceProperty;
  }

  public IntSetting getSlotIndexProperty()
  {
    // Id 6791 is the one the int accessors below match.
    if(slotIndexProperty == null)
      slotIndexProperty = new IntSetting("slot_index", 6791, INSTANCE, null, 410, 0, 8);
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(slotIndexProperty != null))
      throw new AssertionError();
    else
      return slotIndexProperty;
  }

  protected void assignInt(RemoteControlState el, int i, int j)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    // This writes the state's field directly instead of calling a setter as writeInt does. The
    // value is narrowed to a byte, so 300 is stored as 44 and 200 as -56.
    switch(i)
    {
    case 6791:
      el.slotIndex = (byte)j;
      break;
    default:
      super.assignInt(el, i, j);
      break;
    }
  }

  public int getInt(RemoteControlState el, int i)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    int j;
    switch(i)
    {
    // Id 14 is answered here with the state's kind rather than by Device2.
    case 14:
      j = el.getKind();
      break;
    case 6791:
      j = el.getSlotIndex();
      break;
    default:
      j = super.getInt(el, i);
      break;
    }
    return j;
  }

  public void writeInt(RemoteControlState el, int i, int j)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    // writeInt goes through setSlotIndex and updateInt through updateSlotIndex, while assignInt
    // sets the field; all three fall back to Device2 for any other id.
    switch(i)
    {
    case 6791:
      el.setSlotIndex(j);
      break;
    default:
      super.writeInt(el, i, j);
      break;
    }
  }

  public void updateInt(RemoteControlState el, int i, int j)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    switch(i)
    {
    case 6791:
      el.updateSlotIndex(j);
      break;
    default:
      super.updateInt((Context2)el, i, j);
      break;
    }
  }

  public void addIntListener(RemoteControlState el, int i, EventListener p)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    // Slot_index listeners are kept by the state itself; listeners for every other int id go to
    // Device2, and removal below mirrors this switch.
    switch(i)
    {
    case 6791:
      el.addSlotIndexListener(p);
      break;
    default:
      super.addIntListener(el, i, p);
      break;
    }
  }

  public void addStringListener(RemoteControlState el, int i, EventListener p)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    switch(i)
    {
    // Only name listeners, id 6787, are kept by the state; removeStringListener mirrors this
    // switch.
    case 6787:
      el.addNameListener(p);
      break;
    default:
      super.addStringListener(el, i, p);
      break;
    }
  }

  public void removeStringListener(RemoteControlState el, int i, EventListener p)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    switch(i)
    {
    case 6787:
      el.removeNameListener(p);
      break;
    default:
      super.removeStringListener(el, i, p);
      break;
    }
  }

  public void removeIntListener(RemoteControlState el, int i, EventListener p)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    switch(i)
    {
    case 6791:
      el.removeSlotIndexListener(p);
      break;
    default:
      super.removeIntListener(el, i, p);
      break;
    }
  }

  protected void assignString(RemoteControlState el, int i, String s)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    switch(i)
    {
    // Stores the string as passed, null included, without the setter that writeString uses.
    case 6787:
      el.name = s;
      break;
    default:
      super.assignString(el, i, s);
      break;
    }
  }

  public String getString(RemoteControlState el, int i)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    String s;
    switch(i)
    {
    case 6787:
      s = el.getName();
      break;
    default:
      s = super.getString(el, i);
      break;
    }
    return s;
  }

  public void writeString(RemoteControlState el, int i, String s)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    switch(i)
    {
    case 6787:
      el.setName(s);
      break;
    default:
      super.writeString(el, i, s);
      break;
    }
  }

  public void updateString(RemoteControlState el, int i, String s)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    switch(i)
    {
    case 6787:
      el.updateName(s);
      break;
    default:
      super.updateString(el, i, s);
      break;
    }
  }

  protected void assignReference(RemoteControlState el, int i, Group gig)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    switch(i)
    {
    case 6788:
      // The Group is cast to DeviceReference, so any other kind of Group throws
      // ClassCastException; null is stored as null.
      el.atomReference = (DeviceReference) gig;
      break;
    default:
      super.assignReference(el, i, gig);
      break;
    }
  }

  public Group getReference(RemoteControlState el, int i)
  {
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(el != null))
      throw new AssertionError();
    if(!RemoteControlDevice.assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
      throw new AssertionError();
    Group gig;
    switch(i)
    {
    case 6788:
      gig = el.getAtomReference();
      break;
    default:
      gig = super.getReference(el, i);
      break;
    }
    return gig;
  }

  @Override
  protected void assignInt(Group gig, int i, int j)
  {
    // Casts and forwards to the typed overload above, as each bridging method below does.
    assignInt((RemoteControlState)gig, i, j);
  }

  @Override
  public int getInt(Group gig, int i)
  {
    return getInt((RemoteControlState)gig, i);
  }

  @Override
  protected void assignReference(Context2 k, int i, Group gig)
  {
    assignReference((RemoteControlState)k, i, gig);
  }

  @Override
  public Group getReference(Context2 k, int i)
  {
    return getReference((RemoteControlState)k, i);
  }

  @Override
  public void removeStringListener(Context2 k, int i, EventListener p)
  {
    removeStringListener((RemoteControlState)k, i, p);
  }

  @Override
  public void addStringListener(Context2 k, int i, EventListener p)
  {
    addStringListener((RemoteControlState)k, i, p);
  }

  @Override
  public void updateString(Context2 k, int i, String s)
  {
    updateString((RemoteControlState)k, i, s);
  }

  @Override
  public void writeString(Context2 k, int i, String s)
  {
    writeString((RemoteControlState)k, i, s);
  }

  @Override
  protected void assignString(Context2 k, int i, String s)
  {
    assignString((RemoteControlState)k, i, s);
  }

  @Override
  public String getString(Context2 k, int i)
  {
    return getString((RemoteControlState)k, i);
  }

  @Override
  public void removeIntListener(Context2 k, int i, EventListener p)
  {
    removeIntListener((RemoteControlState)k, i, p);
  }

  @Override
  public void addIntListener(Context2 k, int i, EventListener p)
  {
    addIntListener((RemoteControlState)k, i, p);
  }

  @Override
  public void updateInt(Context2 k, int i, int j)
  {
    updateInt((RemoteControlState)k, i, j);
  }

  @Override
  public void writeInt(Context2 k, int i, int j)
  {
    writeInt((RemoteControlState)k, i, j);
  }

  @Override
  protected void applyInt(Context2 k, int i, int j)
  {
    // applyInt maps onto assignInt, so it sets slot_index without the setter.
    assignInt((RemoteControlState)k, i, j);
  }

  @Override
  public int readInt(Context2 k, int i)
  {
    // readInt answers exactly as getInt does, id 14 included.
    return getInt((RemoteControlState)k, i);
  }

  @Override
  protected Group createNode()
  {
    return createState();
  }

  public static final RemoteControlDevice INSTANCE;
  private static StringParameter nameProperty;
  private static Parameter3 atomReferenceProperty;
  private static IntSetting slotIndexProperty;
  static final boolean assertionsDisabled = !RemoteControlDevice.class.desiredAssertionStatus();

  /**
   * The property fields are cleared after INSTANCE is built, so a property object created during
   * construction would be dropped and built again on the next getter call.
   */
  static
  {
    INSTANCE = new RemoteControlDevice();
    nameProperty = null;
    atomReferenceProperty = null;
    slotIndexProperty = null;
  }

  /** The type hierarchy this device type was declared in, seen from the device type. */
  public TypeSource getSource()
  {
    // Returns a new wrapper on each call; it holds nothing but this type.
    return new TypeSource(this);
  }

  /** A device type's place in its hierarchy: the root type that its storage is shared from. */
  public static final class TypeSource
  {
    private final Device2 type;

    TypeSource(final Device2 type)
    {
      this.type = type;
    }

    /** The root of the hierarchy: the first parent type, followed up to a type that has none. */
    public TypeSource getRoot()
    {
      Device2 root = type;
      // Follows only the first parent at each step, and stops when that parent is not a Device2.
      // With C whose first parent is B, and B whose first parent is A, which has no parents, the
      // root is A.
      while (!root.getParentTypes().isEmpty() && root.getParentTypes().get(0) instanceof Device2)
      {
        root = (Device2) root.getParentTypes().get(0);
      }
      // The wrapper around the root makes getStorage read the root's setStorage attribute rather
      // than this type's.
      return new TypeSource(root);
    }

    /** The storage set for the type (setStorage), or null while none is set. */
    public Object getStorage()
    {
      return type.getAttribute("setStorage");
    }
  }
}
