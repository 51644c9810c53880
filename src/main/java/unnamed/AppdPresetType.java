/*
 * Describes a preset format that is read through the library's metadata index rather than by
 * parsing the file here. probeFile and loadPreset both look the file up in LibraryFileIndex.
 * loadPreset turns the found entry into an AppdPreset that holds the metadata together with its
 * track and device parts. writePreset serialises those parts as a fixed sequence of fields after
 * the base fields. Index blocks and handles for search use are all built through createEntry, and
 * the type accepts only library origins.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.flt.library.metadata.master.DeviceMetadata;
import com.drarovan.flt.library.metadata.master.DevicePresetMetadata;
import com.drarovan.flt.library.metadata.master.PresetMetadata;
import com.drarovan.flt.library.metadata.master.TrackPresetMetadata;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

public class AppdPresetType extends NativeSpecBase
{

   private static final AppdPresetType INSTANCE = new AppdPresetType();


   public static AppdPresetType getInstance()
   {
      return INSTANCE;
   }


   /**
    * Private, so the instance handed out by getInstance is the only one; the name, the packed
    * four-character code and the number are passed to the base class unchanged.
    */
   private AppdPresetType()
   {
      super("appd-preset", PlatformUtils.packFourChars('a', 'p', 'p', 'd'), 6);
   }


   /**
    * Keeps the base class's source types and then appends the seven preset location kinds in a
    * fixed sequence.
    */
   @Override
   protected void addSourceTypes(final Collection result)
   {
      super.addSourceTypes(result);
      result.add(FactoryPresetLocations.getInstance());
      result.add(UserPresetLocations.getInstance());
      result.add(PackagePresetLocations.getInstance());
      result.add(ProjectPresetLocations.getInstance());
      result.add(CollectionPresetLocations.getInstance());
      result.add(SystemPresetLocations.getInstance());
      result.add(ExternalPresetLocations.getInstance());
   }


   /**
    * Does not call the superclass, so the extra sources are only the extra preset locations.
    */
   @Override
   protected void addExtraSources(final Collection result)
   {
      result.add(ExtraPresetLocations.getInstance());
   }


   @Override
   public boolean isEditable()
   {
      return true;
   }


   @Override
   public int probeFile(final CacheFile file)
   {
      // Uses findFile, which may yield null, so a file with nothing behind it scores -1 without
      // touching the index; loadPreset uses getFile instead.
      final File dest = file.findFile();
      if (dest == null)
      {
         return -1;
      }
      // Scores 0 when the metadata index knows the file and -1 otherwise, so the result depends
      // only on the index and not on the file's contents.
      return LibraryFileIndex.getInstance().findByFile(dest) != null ? 0 : -1;
   }


   /**
    * Loads through the index entry for the file. A file the index does not know fails with
    * IOException, and a metadata read failure is rethrown as an IOException wrapping it.
    */
   public AppdPreset loadPreset(final CacheFile file) throws IOException, UnsupportedPresetException
   {
      final File source = file.getFile();
      final MetadataFileKey accessor = LibraryFileIndex.getInstance().findByFile(source);
      if (accessor == null)
      {
         throw new IOException("No APPD preset file type found for file");
      }
      final PresetMetadata details;
      try
      {
         details = accessor.loadEntry(source);
      }
      catch (final MetadataException ex)
      {
         throw new IOException(ex);
      }
      final TrackPresetMetadata track = details.getContent().getTrack();
      final DevicePresetMetadata device = details.getContent().getDevice();
      // Either part may be missing, but a preset needs at least one of them; with neither it is
      // reported as unsupported rather than as an I/O error.
      if ((track == null) && (device == null))
      {
         throw new UnsupportedPresetException();
      }
      return new AppdPreset(details, track, device);
   }


   @Override
   public boolean isPresetObject(final Object obj)
   {
      return (obj instanceof AppdPreset);
   }


   /**
    * The fields follow the base class's output in a fixed sequence: device id, channel count,
    * query title, description, tags, a one-byte device kind code, category, vendor and title.
    * Changing that sequence changes the written layout.
    */
   @Override
   protected void writePreset(final Object obj, final PresetWriter out) throws IOException
   {
      super.writePreset(obj, out);
      final AppdPreset preset = (AppdPreset) obj;
      final PresetMetadata details = preset.metadata;
      final TrackPresetMetadata track = preset.track;
      final DevicePresetMetadata device = preset.device;
      // Device facts come from the track part when present and from the device part otherwise, so
      // a preset holding both takes its title, kind, category and vendor from the track.
      final DeviceMetadata deviceInfo = track != null ? track : device;
      final String deviceTitle = deviceInfo.getTitle();
      // Only track content carries a device id, so a device-only preset writes an empty id; a
      // track-only preset writes a channel count of 0.
      out.write(PresetField.DEVICE_ID.encode(track != null ? track.getDeviceId() : ""));
      out.write(
         device != null ? device.getChannelCount() : 0);
      final String queryTitle = details.getQueryTitle();
      out.write(PresetField.QUERY.encode(queryTitle));
      // An empty description falls back to the device title.
      String description = details.getDescription();
      if (description.isEmpty())
      {
         description = deviceTitle;
      }
      out.write(PresetField.DESCRIPTION.encode(description));
      out.write(details.getTags(), PresetField.TAGS);
      final PresetDeviceType targetType = details.getTargetType();
      final DeviceKind type;
      // Explicit target types map straight onto a device kind. SAME_AS_DEVICE derives the kind
      // through DeviceIcons from whichever part supplied deviceInfo.
      switch (targetType)
      {
         case AUDIO_EFFECT:
            type = DeviceKind.AUDIO;
            break;
         case INSTRUMENT:
            type = DeviceKind.INSTRUMENT;
            break;
         case NOTE_DETECTOR:
            type = DeviceKind.NOTE_DETECTOR;
            break;
         case NOTE_EFFECT:
            type = DeviceKind.NOTE;
            break;
         case SAME_AS_DEVICE:
            type = DeviceIcons.toDeviceKind(deviceInfo.getKind());
            break;

         // Any other target type goes through the assertion check and is then written as AUDIO.
         default:
            assert (Assertions.check(false));
            type = DeviceKind.AUDIO;
            break;
      }
      // The kind code is narrowed to a single byte.
      out.write((byte) type.getCode());
      final String category = deviceInfo.getCategory();
      out.write(PresetField.CATEGORY.encode(category));
      final String vendor = deviceInfo.getVendor();
      out.write(PresetField.VENDOR.encode(vendor));
      out.write(PresetField.TITLE.encode(deviceTitle));
   }


   /**
    * The manager is cast to LibraryLocationIndex, so it must be one; each call builds a new entry
    * over the given memory block.
    */
   public AppdPresetEntry createEntry(final SearchIndexManager manager,
      final NativeMemoryBlock memoryBlock)
   {
      return new AppdPresetEntry((LibraryLocationIndex) manager, memoryBlock);
   }


   @Override
   public boolean accepts(final SourceOrigin origin)
   {
      return (origin instanceof LibraryOrigin);
   }


   /**
    * Block and handle requests both go through createEntry, so the same entry type serves both
    * roles.
    */
   @Override
   public IndexBlock createBlock(final SearchIndexManager manager,
      final NativeMemoryBlock memoryBlock)
   {
      return createEntry(manager, memoryBlock);
   }


   /**
    * Returns the AppdPreset from loadPreset, with the same exceptions; writePreset later casts the
    * object back to that type.
    */
   @Override
   public Object readPreset(final CacheFile file) throws IOException, UnsupportedPresetException
   {
      return loadPreset(file);
   }


   @Override
   public IndexHandle createHandle(final SearchIndexManager manager,
      final NativeMemoryBlock memoryBlock)
   {
      return createEntry(manager, memoryBlock);
   }
}
