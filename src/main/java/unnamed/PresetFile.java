package unnamed;

import java.io.File;

public class PresetFile extends DocumentFileBase
{
   /**
    * Two-phase construction: init from the file, then finishInit, before the instance is returned.
    */
   public static PresetFile open( String prefix, File fid, ProjectManager partition )
   {
      PresetFile projectFile = new PresetFile();
      projectFile.initFromFile( prefix, fid, partition );
      projectFile.finishInit();
      assert Asserts.check( projectFile.isInitialized() );
      return projectFile;
   }

   protected final void initFromFile( String prefix, File fid, ProjectManager partition )
   {
      super.initDocument( prefix, fid, partition );
      initFileFields();
   }

   protected PresetFile()
   {
   }

   @Override
   protected void configureFileType()
   {
      setFileType( DevicePresetFileType.getInstance(), ViewMode.DEFAULT );
   }

   @Override
   public FileDocument resolveDocument( ProjectManager partition )
   {
      return resolve( partition );
   }

   /**
    * Ignores this instance and returns the partition's preset file; the partition must be open.
    */
   public PresetFile resolve( ProjectManager partition )
   {
      assert Asserts.check( partition.isOpen() );
      return partition.getPresetFile();
   }

   @Override
   public unnamed.ContentType getContentType()
   {
      return unnamed.ContentType.PRESETS;
   }

   @Override
   public boolean isProjectDocument()
   {
      // Preset files are never treated as project documents.
      return false;
   }

   @Override
   public DocumentView createDocumentView( ViewMode mode )
   {
      return createView( mode );
   }

   /**
    * The view mode is ignored; every mode yields the same preset view.
    */
   public PresetView createView( ViewMode mode )
   {
      return PresetView.create( this );
   }

   /**
    * The name of the preset format, as its file type gives it.
    */
   public String getName()
   {
      return ( (FileType2) getFileType() ).getDisplayName();
   }

   /**
    * Whether the file's name ends with one of the extensions of the preset format.
    */
   public boolean acceptsFile( File file )
   {
      return ( (FileType2) getFileType() ).matches( file.getName() );
   }

   /**
    * The extension preset files of this format are saved with.
    */
   public String getPrimaryExtension()
   {
      return ( (FileType2) getFileType() ).getExtension();
   }

   /** The device type the preset is for (property device_type, set by PresetFileResult). */
   DeviceTypeValue deviceType;

   public DeviceTypeValue getDeviceType()
   {
      return deviceType;
   }
}
