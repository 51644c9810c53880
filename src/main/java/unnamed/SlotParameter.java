/*
 * Insert target for a slot owned by a Scene2, accepting devices, presets and plugins. It is
 * enabled only while the owner's MidiNoteTarget exists and is writable. It narrows browser queries
 * for non-instrument targets, and on naming inserts the searched device at the owner's insert
 * position.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.ramona.core.Context2;

public class SlotParameter extends ContentInsertTarget
{
   /**
    * Two slots match when they share the same owner object; a parameter of another class fails the
    * cast.
    */
   @Override
   protected boolean isEqualTo(InsertTarget param)
   {
      SlotParameter other = (SlotParameter)param;
      return getOwner() == other.getOwner();
   }
   
   public SlotParameter(Scene2 owner)
   {
      this.owner = owner;
   }
   
   @Override
   public ContentKind[] getSupportedTypes()
   {
      return supportedTypes;
   }
   
   @Override
   public boolean isEnabled()
   {
      MidiNoteTarget t = owner.getTarget();
      assert Assertions3.check(t != null);
      if (t != null && !t.isReadOnly())
         return super.isEnabled();
      return false;
   }
   
   /**
    * For a target whose device type is not INSTRUMENT, the query's WidgetContainer entry is
    * excluded; with no target the query is left as the base configured it.
    */
   @Override
   protected void configure(BrowserQuery query)
   {
      super.configure(query);
      MidiNoteTarget t = owner.getTarget();
      if (t != null && !t.getDeviceType().equals(EntryKey.INSTRUMENT))
         query.exclude((WidgetContainer)query.lookup(WidgetContainer.class));
   }
   
   @Override
   public String getKindName()
   {
      return "slot";
   }
   
   @Override
   public Listenable getDefaultEditor()
   {
      return null;
   }
   
   public Scene2 getOwner()
   {
      return owner;
   }
   
   @Override
   public Context2 getTargetObject()
   {
      return owner;
   }
   
   /**
    * Empty or null search text, or no MidiNoteTarget found, inserts nothing, but finish still
    * runs.
    */
   @Override
   public void applyNameToTarget(InsertRequest target)
   {
      String clientName = getSearchText();
      if (clientName != null && !clientName.isEmpty())
      {
         MidiNoteTarget t = (MidiNoteTarget)owner.find(MidiNoteTarget.class);
         if (t != null)
            t.insertDevices(new String[] { clientName }, owner.getInsertPosition(), true, null, null);
      }
      finish();
   }
   
   @Override
   public LibraryLocation getPortRoot()
   {
      return StudioApplication.getInstance().getPreferences().getFactoryLibraryDir();
   }
   
   @Override
   public DeviceInsertAction getCategory()
   {
      return DeviceInsertAction.IN_SLOT;
   }

   
   private final Scene2 owner;
   private static final ContentKind[] supportedTypes = new ContentKind[] {
      ContentKind.DEVICE,
      ContentKind.PRESET,
      ContentKind.PLUGIN,
   };
}
