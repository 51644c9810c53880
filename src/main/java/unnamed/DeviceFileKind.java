/*
 * Describes device preset files as a file kind with one extension, one name, a fixed description
 * and one resource key, served through a single shared instance.
 */
package unnamed;

import java.util.List;

/**
 * The kind of device presets: .bwdevice.
 */
public class DeviceFileKind extends FileKinds
{
   /**
    * Returned as is, not copied, so callers share this array; DeviceFileSaver takes element 0 when
    * naming a default file.
    */
   private static final String[] EXTENSIONS = { "bwdevice" };
   private static final String[] NAMES = { "device" };
   private static final DeviceFileKind INSTANCE = new DeviceFileKind();

   public static DeviceFileKind getInstance()
   {
      return INSTANCE;
   }

   protected DeviceFileKind()
   {
   }

   @Override
   public String[] getExtensions()
   {
      return EXTENSIONS;
   }

   @Override
   public String[] getNames()
   {
      return NAMES;
   }

   @Override
   public String getDescription()
   {
      return "Device";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      list.add("device");
   }
}
