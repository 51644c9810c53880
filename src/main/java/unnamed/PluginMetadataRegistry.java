/*
 * Holds, in static fields, the plug-in metadata stores, the DPI-awareness caches and the resolver
 * chains, all built once by init. Until init runs, the getters return null. init registers the
 * module registry and creates the DPI caches only on DPI-aware Windows. It migrates legacy cache
 * files before opening the VST2 and VST3 stores, then chains resolvers so that the full chain
 * includes the VST3 and VST2 ones. The name lookups pick the store by device type. The singleton
 * instance holds no state and delegates to the static members.
 */
package unnamed;

import com.drarovan.base.platform.Platform;
import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.device.Vst2DeviceRef;
import com.drarovan.flt.device.Vst3DeviceRef;
import com.drarovan.flt.library.metadata.master.MetadataEntry;
import com.drarovan.flt.library.metadata.master.PluginMetadata;
import com.drarovan.flt.library.metadata.master.MetadataRegistry;
import com.drarovan.flt.library.metadata.master.UhePluginMetadata;
import com.drarovan.flt.library.metadata.master.Vst2PluginMetadata;

import java.io.File;
import java.io.IOException;

public final class PluginMetadataRegistry {

   /**
    * The init asserts require vst2Metadata and fullResolver to be null on entry, so init is meant
    * to run once.
    */
   private static ModuleRegistry libraryMetadata;
   private static Vst2MetadataStore vst2Metadata;
   private static PluginLibrary vst3Metadata;
   private static PluginResolver vst2Resolver;
   private static PluginResolver vst3Resolver;
   private static PluginResolver fullResolver;
   /**
    * These stay null unless isDpiAware was true when init ran. The isCached methods assert that
    * they exist.
    */
   private static PluginDpiChecker vst2DpiCache;
   private static PluginDpiChecker vst3DpiCache;

   public static Vst2MetadataStore getVst2Metadata() {
      return vst2Metadata;
   }

   public static PluginLibrary getVst3Metadata() {
      return vst3Metadata;
   }

   public static PluginResolver getVst3Resolver() {
      return vst3Resolver;
   }

   public static PluginResolver getFullResolver() {
      return fullResolver;
   }

   /** The scanners' names for the VST2 and VST3 stores. */
   public static Vst2MetadataStore vst2() {
      return vst2Metadata;
   }

   public static PluginLibrary vst3() {
      return vst3Metadata;
   }

   /**
    * The resolver chain that reads the metadata of any file it knows, as file metadata (a sample
    * file's, a MIDI file's, a plug-in's); a file it knows no metadata of is refused.
    */
   public static FileMetadataResolver getFileMetadataResolver() {
      // A bound method reference evaluates fullResolver at once. Before init it therefore throws
      // NullPointerException, and afterwards the returned resolver keeps the chain present at that
      // moment.
      return fullResolver::readFileMetadata;
   }

   /** Reads the file metadata of a location. */
   public interface FileMetadataResolver {
      com.drarovan.flt.library.metadata.master.FileMetadata resolve(com.drarovan.flt.document.file.LocalFileLocation location)
            throws com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;
   }

   /** Whether init has run, so the stores and resolvers can be used. */
   public static boolean isAvailable() {
      return fullResolver != null;
   }

   public static boolean isDpiAware() {
      // The && short-circuits, so the Platform check runs only on Windows.
      return PlatformUtils.isWindows() && Platform.supportsWindowsDpiAwareFunctionality();
   }

   public static boolean isCachedVst2Plugin(File file, int pluginId, boolean refresh) {
      assert AssertionHelper.check(isDpiAware());

      assert AssertionHelper.check(vst2DpiCache != null);

      // VST2 ids are ints and are turned into strings for the cache key. For example, 1234 becomes
      // "1234", the same key form the VST3 cache uses.
      return vst2DpiCache.isDpiAware(file, String.valueOf(pluginId), refresh);
   }

   public static boolean isCachedVst3Plugin(File file, String pluginId, boolean refresh) {
      assert AssertionHelper.check(isDpiAware());

      assert AssertionHelper.check(vst3DpiCache != null);

      return vst3DpiCache.isDpiAware(file, pluginId, refresh);
   }

   public static ModuleRegistry getLibraryMetadata() {
      return libraryMetadata;
   }

   public static MetadataEntry resolveMetadata(DeviceRef device) {
      assert AssertionHelper.check(device != null);

      // Only the two plug-in reference types are accepted. Any other DeviceRef, including a
      // subclass of neither, ends in IllegalStateException.
      if (device instanceof Vst2DeviceRef) {
         return getVst2Metadata().findByName(((Vst2DeviceRef)device).getPluginName());
      } else if (device instanceof Vst3DeviceRef) {
         return getVst3Metadata().findPreferredPlugin(((Vst3DeviceRef)device).getPluginName());
      } else {
         throw new IllegalStateException();
      }
   }

   public static PluginMetadata resolveMetadataByName(String name, DeviceRef device) {
      // The VST2 store is tried first only for a Vst2DeviceRef. After that the u-he lookup in the
      // VST3 library runs, and last the VST2 store by name. So with a null device, a name is first
      // looked up as a VST3 u-he plug-in, and a VST2 device that misses at first is looked up in
      // the VST2 store a second time.
      if (device instanceof Vst2DeviceRef) {
         Vst2PluginMetadata vst2Entry = getVst2Metadata().findByName(name);
         if (vst2Entry != null) {
            return vst2Entry;
         }
      }

      UhePluginMetadata vst3Entry = getVst3Metadata().findUHePlugin(name);
      if (vst3Entry != null) {
         return vst3Entry;
      } else {
         return getVst2Metadata().findByName(name);
      }
   }

   public static void init(File directory, ModuleRegistry registry) {
      assert AssertionHelper.check(directory != null);

      assert AssertionHelper.check(registry != null);

      assert AssertionHelper.check(vst2Metadata == null);

      assert AssertionHelper.check(fullResolver == null);

      // Registration comes before any store or cache is created.
      MetadataRegistry.register(registry);
      if (isDpiAware()) {
         vst2DpiCache = new PluginDpiChecker(new File(directory, "vst2-dpi-aware-cache"), Vst2Format.getInstance());
         vst3DpiCache = new PluginDpiChecker(new File(directory, "vst3-dpi-aware-cache"), Vst3Format.getInstance());
      }

      PerformanceMonitor monitor = PerformanceMonitor.createDefault("LibraryMetadataReaders.init()");
      libraryMetadata = registry;
      // Migration happens only when the current file is missing and the legacy file exists. If
      // migration throws an IOException, the error is reported and the store still opens on the
      // current path.
      File vst2File = new File(directory, "vst-metadata-25");
      // Migrate the legacy cache file when no current one exists
      if (!vst2File.isFile()) {
         File legacyVst2File = new File(directory, "vst-metadata-2.0");
         if (legacyVst2File.isFile()) {
            try {
               CacheFile.open(legacyVst2File).migrateTo(vst2File);
            } catch (IOException e) {
               AssertionHelper.LOGGER.report(e);
            }
         }
      }

      vst2Metadata = new Vst2MetadataStore(vst2File);
      File vst3File = new File(directory, "vst3-metadata-9");
      if (!vst3File.isFile()) {
         File legacyVst3File = new File(directory, "vst3-metadata-2.0");
         if (legacyVst3File.isFile()) {
            try {
               CacheFile.open(legacyVst3File).migrateTo(vst3File);
            } catch (IOException e) {
               AssertionHelper.LOGGER.report(e);
            }
         }
      }

      vst3Metadata = new PluginLibrary(vst3File);
      // The VST2 resolver consults the VST2 store and then the VST3 library, in the order added.
      ResolverChainBuilder vst2Chain = new ResolverChainBuilder();
      vst2Chain.add(vst2Metadata);
      vst2Chain.add(vst3Metadata);
      vst2Resolver = new CompositeResolver(vst2Chain);
      ResolverChainBuilder vst3Chain = new ResolverChainBuilder();
      vst3Chain.add(Vst3BundleReader.getInstance());
      vst3Chain.add(Vst3ModuleReader.getInstance());
      vst3Resolver = new CompositeResolver(vst3Chain);
      // Readers are handed to the chain in this order: the format and file readers, then the VST3
      // and VST2 resolvers, then the rest. The preset reader is added only if the feature flag is
      // on during init, and DefaultMetadataReader is always added last.
      ResolverChainBuilder fullChain = new ResolverChainBuilder();
      fullChain.add(ClapMetadataReader.getInstance());
      fullChain.add(AudioUnitMetadataReader.getInstance());
      fullChain.add(ProbeMetadataReader.getInstance());
      fullChain.add(Lv2MetadataReader.getInstance());
      fullChain.add(PresetFileReader.getInstance());
      fullChain.add(SampleFileMetadataReader.getInstance());
      fullChain.add(FileMetadataReader2.getInstance());
      fullChain.add(BinaryMetadataReader.getInstance());
      fullChain.add(vst3Resolver);
      fullChain.add(vst2Resolver);
      fullChain.add(MaxMetadataReader.getInstance());
      fullChain.add(ClapPresetReader.getInstance());
      fullChain.add(FolderMetadataReader.getInstance());
      if (FeatureFlags.isPresetReaderEnabled()) {
         fullChain.add(PresetMetadataReader.getInstance());
      }

      fullChain.add(DefaultMetadataReader.getInstance());
      fullResolver = new CompositeResolver(fullChain);
      // The monitor spans the whole build but is stopped only on the normal path, since no finally
      // block surrounds it.
      monitor.stop();
   }

   private static final PluginMetadataRegistry INSTANCE = new PluginMetadataRegistry();

   /** The registry seen as an object; its state is the static stores above. */
   public static PluginMetadataRegistry getInstance() {
      return INSTANCE;
   }

   /** The class registered under the id in the library metadata registry; null before init. */
   public TaggerFactory getFactory(int id) {
      // Before init, libraryMetadata is null, so this returns null rather than calling the
      // registry.
      return libraryMetadata != null ? libraryMetadata.getClassById(id) : null;
   }

   /** The plugin of the name in the VST3 or VST2 store, or null when neither has it as a plugin. */
   public com.drarovan.flt.library.metadata.master.PluginInfo findByName(String name) {
      // Passing a null device skips the VST2-first branch, so the VST3 u-he lookup runs first. A
      // result that is not a PluginInfo also yields null.
      PluginMetadata metadata = resolveMetadataByName(name, null);
      return metadata instanceof com.drarovan.flt.library.metadata.master.PluginInfo
         ? (com.drarovan.flt.library.metadata.master.PluginInfo) metadata : null;
   }

   /** Reads the file's metadata through the full resolver chain. */
   public Metadata readMetadata(com.drarovan.flt.document.file.LocalFileLocation location)
         throws com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException {
      // This uses the static chain, so before init the call throws NullPointerException.
      return fullResolver.readMetadata(location);
   }

   /**
    * The u-he plug-in a u-he preset names: looked up by name as resolveMetadataByName does, the
    * device's format first when the device is a plug-in reference. Null when no store has it.
    */
   public static PluginMetadata findUhePlugin(String name, com.drarovan.flt.device.PluginDeviceModel device) {
      // Only a Vst2DeviceRef changes the lookup order. Any other device model, and any
      // non-DeviceRef, goes in as null.
      return resolveMetadataByName(name, device instanceof DeviceRef ? (DeviceRef) device : null);
   }
}
