/*
 * Describes automation lanes to the surrounding model framework as one shared descriptor. It
 * registers a default settings group and adds a lazily built enum setting with field id 3005 and a
 * "not_engine" flag. It creates AutomationLane objects for createInstance. The generic
 * Context-based read, write, apply and listener calls are cast to AutomationLane and passed to
 * typed methods. Those methods handle id 3005 themselves and pass every other id to the
 * superclass.
 */
package unnamed;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Value;

import java.util.List;

public class AutomationLaneDescriptor extends LaneDescriptorBase
{
   /**
    * The only instance, because the constructor is private; the enum setting below is also built
    * with it as its owner.
    */
   public final static AutomationLaneDescriptor INSTANCE = new AutomationLaneDescriptor();
   
   /**
    * Static and created on the first call to getSelectedClipAutomationType, then returned to every
    * later caller.
    */
   private static EnumSettingDescriptor selectedClipAutomationType = null;
   
   private AutomationLaneDescriptor ()
   {
      super ("about_to_be_created_automation_lane", 572);
   }
   
   @Override
   public void registerSettings()
   {
      addGroup(DEFAULT_CATEGORY);
   }

   @Override
   protected void addSettings(List dest)
   {
      super.addSettings(dest);
      // Goes through the getter so that the setting exists before it is added to dest.
      addSetting(getSelectedClipAutomationType(), dest);
      addSetting("not_engine", Boolean.TRUE);
   }


   @Override
   public void reset ()
   {
      super.reset ();
   }
   
   @Override
   public Class getLaneType ()
   {
      return AutomationLane.class;
   }
   
   /**
    * createInstance delegates here, so an override changes which lane object the framework
    * creates.
    */
   protected AutomationLane createLane ()
   {
      return new AutomationLane ();
   }
   
   @Override
   public boolean isDeletable ()
   {
      return false;
   }
   
   @Override
   public String getCategory ()
   {
      return "track";
   }
   
   public EnumSettingDescriptor getSelectedClipAutomationType ()
   {

      if (selectedClipAutomationType == null)
      {
         // Its field id, 3005, is the one the typed accessors below switch on; the default is the
         // selector's value at index 1.
         selectedClipAutomationType = new EnumSettingDescriptor ("selected_clip_automation_type",
            3005, INSTANCE, ClipAutomationSelector.INSTANCE,
            ClipAutomationSelector.INSTANCE.getValue (1),
            394);
      }
      assert FloatCore.isCodeGenEnabled(selectedClipAutomationType != null);
      return selectedClipAutomationType;
   }
   
   protected void setField(unnamed.AutomationLane m, int f, Value v)
   {
      assert FloatCore.isCodeGenEnabled(m != null);
      assert FloatCore.isCodeGenEnabled(f != 0);

      // setField, writeField and applyField differ for id 3005 only in how they reach the lane:
      // direct assignment to presets, setPresets, or applyPresets. A Value that is not a
      // PresetCollection throws ClassCastException.
      switch (f)
      {
      case 3005:
         m.presets = (unnamed.PresetCollection) v;
         break;
      default:
         super.applyValue(m, f, v);
         break;
      }
   }
   
   public Value getField (unnamed.AutomationLane m, int f)
   {
      assert FloatCore.isCodeGenEnabled(m != null);
      assert FloatCore.isCodeGenEnabled(f != 0);
      switch (f)
      {
      case 3005:
         return m.getPresets(); 
      default:
         return super.getValue(m, f);
      }
   }
   
   public void writeField(unnamed.AutomationLane m, int f, Value v)
   {
      assert FloatCore.isCodeGenEnabled(m != null);
      assert FloatCore.isCodeGenEnabled(f != 0);
      
      switch (f)
      {
      case 3005:
         m.setPresets((unnamed.PresetCollection) v);
         break;
      default:
         super.writeValue(m, f, v);
         break;
      }
   }
   
   public void applyField(unnamed.AutomationLane m, int f, Value v)
   {
      assert FloatCore.isCodeGenEnabled(m != null);
      assert FloatCore.isCodeGenEnabled(f != 0);
      
      switch (f)
      {
      case 3005:
         m.applyPresets((unnamed.PresetCollection) v);
         break;
      default:
         super.setValue((Context) m, f, v);
         break;
      }
   }   
   
   
   public void addListenerTo (AutomationLane model, int field, EventListener listener)
   {
      assert FloatCore.isCodeGenEnabled(model != null);
      assert FloatCore.isCodeGenEnabled(field != 0);
      
      // For id 3005 the listener is registered on the lane object itself, not on a per-field
      // source; other ids use the superclass's registration.
      switch (field)
      {
      case 3005:
         model.addListener(listener);
         break;
      default:
         super.addListener(model, field, listener);
         break;
      }
   }
   
   public void removeListenerFrom (AutomationLane model, int field, EventListener listener)
   {
      assert FloatCore.isCodeGenEnabled(model != null);
      assert FloatCore.isCodeGenEnabled(field != 0);
      
      switch (field)
      {
      case 3005:
         model.removeListener(listener);
         break;
      default:
         super.removeListener(model, field, listener);
         break;
      }
   }
   
   @Override
   public void removeListener(Context item, int field, EventListener listener)
   {
      // Each Context override casts to AutomationLane, so passing any other item type throws
      // ClassCastException before any field is touched.
      removeListenerFrom((AutomationLane) item, field, listener);
   }
   
   @Override
   public void addListener(Context item, int field, EventListener listener)
   {
      addListenerTo((AutomationLane) item, field, listener);
   }
   
   @Override
   public void setValue(Context item, int field, Value value)
   {
      applyField((AutomationLane) item, field, value);
   }


   @Override
   public void writeValue(Context item, int field, Value value)
   {
      writeField((AutomationLane) item, field, value);
   }


   @Override
   protected void applyValue(Context item, int field, Value value)
   {
      setField((AutomationLane) item, field, value);
   }
   
   @Override
   public Value getValue(Context item, int field)
   {
      return getField((AutomationLane) item, field);
   }
   
   @Override
   protected Group createInstance ()
   {
      // Returns createLane's result as the framework's Group instance.
      return createLane ();
   }
}
