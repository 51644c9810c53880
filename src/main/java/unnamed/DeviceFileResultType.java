/*
 * Describes DeviceFileResult entities as a singleton type, and subclasses can reuse it through the
 * protected constructor. It declares three settings, each built lazily and kept in a static field:
 * device type (enum, id 5584), additional device types mask (int, id 5863) and device category
 * (string, id 5862). Typed int, string and Value accessors switch on the field id. Besides the ids
 * above, they also handle path (5013), name (5014) and type flags (14), and they send every other
 * id to the superclass. The FileResult, Group and Context overloads cast the item to
 * DeviceFileResult and call the typed accessors.
 */
package unnamed;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Value;

import java.util.List;

public class DeviceFileResultType extends AudioFileBase
{
   /**
    * The shared instance; every lazily built setting names it as owner, even when the getter is
    * called on a subclass instance.
    */
   public final static DeviceFileResultType INSTANCE = new DeviceFileResultType ();
   
   private DeviceFileResultType ()
   {
      super ("device_file_result", 1535);
   }
   
   /**
    * Lets subclasses register under their own name and id while inheriting this dispatch.
    */
   protected DeviceFileResultType (String name, int id)
   {
      super (name, id);
   }
   
   @Override
   public void registerSettings()
   {
      addGroup(DEFAULT_GROUP);
   }

   @Override
   protected void addSettings(List dest)
   {
      super.addSettings(dest);
      // Each setting is fetched through its getter so that it is created on first use before being
      // added.
      addSetting(getDeviceType(), dest);
      addSetting(getAdditionalDeviceTypesMask(), dest);
      addSetting(getDeviceCategory(), dest);
   }


   @Override
   public void reset ()
   {
      super.reset ();
   }
   
   @Override
   public Class getEntityClass ()
   {
      return DeviceFileResult.class;
   }

   /**
    * Static, so all instances and subclasses share one descriptor once any of them has called
    * getDeviceType.
    */
   private static EnumSettingDescriptor deviceTypeParameter = null;
   
   public EnumSettingDescriptor getDeviceType ()
   {
      if (deviceTypeParameter == null)
      {
         deviceTypeParameter = new EnumSettingDescriptor ("device_type",
            5584, INSTANCE, DeviceTypeValues.INSTANCE,
            null,
            264);
      }
      assert Asserts.check(deviceTypeParameter != null);
      return deviceTypeParameter;
   }

   private static IntSetting additionalDeviceTypesMaskParameter = null;
   
   public IntSetting getAdditionalDeviceTypesMask ()
   {
      if (additionalDeviceTypesMaskParameter == null)
      {
         // The bounds are Integer.MIN_VALUE and Integer.MAX_VALUE, so the mask may take any int
         // value.
         additionalDeviceTypesMaskParameter = new IntSetting ("additional_device_types_mask",
            5863, INSTANCE,
            null,
            264, Integer.MIN_VALUE,
            Integer.MAX_VALUE);
      }
      assert Asserts.check(additionalDeviceTypesMaskParameter != null);
      return additionalDeviceTypesMaskParameter;
   }

   private static StringParameter deviceCategoryParameter = null;
   
   public StringParameter getDeviceCategory ()
   {
      if (deviceCategoryParameter == null)
      {
         deviceCategoryParameter = new StringParameter ("device_category",
            5862, INSTANCE,
            null,
            null,
            0, Integer.MAX_VALUE, 264);
      } 
      assert Asserts.check(deviceCategoryParameter != null);
      return deviceCategoryParameter;
   }

   protected void setIntValue(unnamed.DeviceFileResult m, int f, int v)
   {
      assert Asserts.check(m != null);
      assert Asserts.check(f != 0);

      switch (f)
      {
      // Only the mask is writable here. Writes to id 14 fall through to the superclass, although
      // getIntValue reads id 14 from getTypeFlags.
      case 5863:
         m.additionalDeviceTypesMask = v;
         break;
      default:
         super.setIntValue(m, f, v);
         break;
      }
   }
   
   public int getIntValue(unnamed.DeviceFileResult m, int f)
   {
      assert Asserts.check(m != null);
      assert Asserts.check(f != 0);
      switch (f)
      {
      case 5863:
         return m.getAdditionalDeviceTypesMask(); 
      case 14:
         return m.getTypeFlags();
      default:
         return super.getIntValue((Group) m, f);
      }
   }
   
   protected void setStringValue(unnamed.DeviceFileResult m, int f, String v)
   {
      assert Asserts.check(m != null);
      assert Asserts.check(f != 0);

      switch (f)
      {
      // Writes assign the path, name and deviceCategory fields directly. Reads go through getName
      // and getCategory for 5014 and 5862, but read the path field directly.
      case 5013:
         m.path = v;
         break;
      case 5014:
         m.name = v;
         break;
      case 5862:
         m.deviceCategory = v;
         break;
      default:
         super.setStringValue(m, f, v);
         break;
      }
   }
   
   public String getStringValue(unnamed.DeviceFileResult m, int f)
   {
      assert Asserts.check(m != null);
      assert Asserts.check(f != 0);
      switch (f)
      {
      case 5013:
         return m.path; 
      case 5014:
         return m.getName();
      case 5862:
         return m.getCategory();
      default:
         return super.getStringValue(m, f);
      }
   }
   
   protected void setValue(unnamed.DeviceFileResult m, int f, Value v)
   {
      assert Asserts.check(m != null);
      assert Asserts.check(f != 0);

      switch (f)
      {
      // A Value that is not a DeviceTypeValue throws ClassCastException. Unhandled ids go to the
      // superclass's applyValue, the same method the Context override at the bottom redirects
      // here.
      case 5584:
         m.deviceType = (DeviceTypeValue) v;
         break;
      default:
         super.applyValue(m, f, v);
         break;
      }
   }
   
   public Value getValue(unnamed.DeviceFileResult m, int f)
   {
      assert Asserts.check(m != null);
      assert Asserts.check(f != 0);
      switch (f)
      {
      case 5584:
         return m.getDeviceType(); 
      default:
         return super.getValue(m, f);
      }
   }

   @Override
   public String getStringValue (FileResult item, int field)
   {
      // This overload and the ones below exist so that calls typed against FileResult, Group or
      // Context reach the DeviceFileResult switches. A non-DeviceFileResult item throws
      // ClassCastException.
      return getStringValue((DeviceFileResult) item, field);
   }

   @Override
   protected void setStringValue (FileResult item, int field, String value)
   {
      setStringValue((DeviceFileResult) item, field, value);
   }

   @Override
   protected void setIntValue (Group item, int field, int value)
   {
      setIntValue((DeviceFileResult) item, field, value);
   }

   @Override
   public int getIntValue (Group item, int field)
   {
      return getIntValue((DeviceFileResult) item, field);
   }
   
   @Override
   protected void applyValue (Context item, int field, Value value)
   {
      setValue((DeviceFileResult) item, field, value);
   }


   @Override
   public Value getValue (Context item, int field)
   {
      return getValue((DeviceFileResult) item, field);
   }

   @Override
   protected void setStringValue (Context item, int field, String value)
   {
      setStringValue((DeviceFileResult) item, field, value);
   }

   @Override
   public String getStringValue (Context item, int field)
   {
      return getStringValue((DeviceFileResult) item, field);
   }

   @Override
   protected void setIntValue (Context item, int field, int value)
   {
      setIntValue((DeviceFileResult) item, field, value);
   }

   @Override
   public int getIntValue (Context item, int field)
   {
      return getIntValue((DeviceFileResult) item, field);
   }


}
