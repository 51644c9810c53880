/*
 * Keeps a static registry of file kinds, where each subclass supplies its names and extensions,
 * and looks kinds up by extension, alias, file, resource or class. Construction turns the
 * extensions into an unmodifiable key list and a case-insensitive suffix filter, and collects
 * resource keys. register fills two lower-cased maps and a list kept in registration order.
 * findByFile and findByResource also ask added FileKindResolver objects, but they place that step
 * in opposite order relative to the extension lookup.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;

public abstract class FileKinds extends FileType2
{
   /**
    * Maps a lower-cased extension to the first kind registered with it; findByName and its callers
    * read this map.
    */
   private static final Map byName = new HashMap();
   private static final Map byAlias = new HashMap();
   /**
    * Holds registered kinds in registration order, none twice; getAll and collectOfType walk it.
    */
   private static final List registeredTypes = new ArrayList(50);
   public static final Comparator NAME_COMPARATOR = Comparator.comparing(FileKinds::getName2);
   private static final List resolvers = new ArrayList(1);

   /**
    * getExtensions() and addResourceKeys() run from this superclass constructor, before a
    * subclass's own field initializers, so overrides must not depend on the subclass's instance
    * fields.
    */
   protected FileKinds()
   {
      ArrayList keys = new ArrayList(5);
      this.addExtensionsTo(keys);
      this.lookupKeys = Collections.unmodifiableList(keys);

      Object filter;
      buildFilter: {
         String[] extensions = this.getExtensions();
         if (extensions != null && extensions.length > 0) {
            String[] suffixes = new String[extensions.length];

            String extension;
            for(int i = 0; i < extensions.length; ++i) {
               extension = extensions[i];
               // The dot is part of each suffix, so extension "wav" becomes ".wav", which matches
               // "kick.WAV" case-insensitively but not "kickwav".
               suffixes[i] = "." + extension;
            }

            IOFileFilter suffixFilter = new SuffixFileFilter(suffixes, IOCase.INSENSITIVE);
            filter = suffixFilter;
            break buildFilter;
         }

         filter = null;
      }

      this.fileFilter = (IOFileFilter)filter;
      ArrayList resourceKeyList = new ArrayList(3);
      this.addResourceKeys(resourceKeyList);
      // resourceKeys holds what addResourceKeys added, or null when it added nothing.
      if (!resourceKeyList.isEmpty()) {
         this.resourceKeys = (String[])resourceKeyList.toArray(new String[resourceKeyList.size()]);
      } else {
         assert Checks.requireWithMessage(false, "You should override listResourceLookupKeys() in " + this.getClass().getName());

         this.resourceKeys = null;
      }

   }

   public IOFileFilter getFileFilter() {
      return this.fileFilter;
   }

   public String getPrimaryExtension() {
      return this.getExtensions()[0];
   }

   public abstract String[] getExtensions();

   public String getName2() {
      return this.getNames()[0];
   }

   public abstract String[] getNames();

   protected void addResourceKeys(List list) {
   }

   public String[] getResourceKeys() {
      return this.resourceKeys;
   }

   public abstract String getDescription();

   /**
    * A kind already in the list (by equals) is ignored. Names are lower-cased into byAlias.
    * Extensions keep the first kind, so if two kinds list "zip", findByName("ZIP") returns the one
    * registered first.
    */
   public static void register(FileKinds kind) {
      assert Checks.requireOther(kind != null);

      if (!registeredTypes.contains(kind)) {
         registeredTypes.add(kind);
         String[] names = kind.getNames();
         int count = names.length;

         String entry;
         String key;
         for(int i = 0; i < count; ++i) {
            entry = names[i];
            key = entry.toLowerCase();
            assert Checks.requireOther(!byAlias.containsKey(key));

            byAlias.put(key, kind);
         }

         String[] extensions = kind.getExtensions();
         count = extensions.length;

         for(int i = 0; i < count; ++i) {
            entry = extensions[i];
            key = entry;
            if (!byName.containsKey(entry.toLowerCase())) {
               byName.put(key.toLowerCase(), kind);
            }
         }

      }
   }

   public static void addResolver( final FileKindResolver resolver )
   {
      synchronized( resolvers )
      {
         resolvers.add( resolver );
      }
   }

   /**
    * Lower-cases the argument before lookup, so "WAV" and "wav" find the same kind; unknown input
    * gives null and null input throws NullPointerException.
    */
   public static FileKinds findByName(String name) {
      return (FileKinds)byName.get(name.toLowerCase());
   }

   public static FileKinds findByNormalizedName(String name) {
      return findByName(com.drarovan.base.io.FileUtils2.getExtension(name));
   }

   /**
    * Resolvers run first, in the order added, and the first non-null answer wins; the extension
    * lookup is the fallback. The lock is held during the calls, so addResolver waits for the loop.
    */
   public static FileKinds findByFile( final File file )
   {
      final String fileName = com.drarovan.base.io.FileUtils2.getExtension( file.getName() );
      synchronized( resolvers )
      {
         for( final FileKindResolver res : ( List<FileKindResolver> )resolvers )
         {
            final FileKinds res2 = res.resolveFile( file );
            if( res2 != null )
            {
               return res2;
            }
         }
      }
      final FileKinds res3 = findByName( fileName );
      if( res3 != null )
      {
         return res3;
      }
      return null;
   }

   /**
    * Here a registered extension wins, and resolvers are asked only when the extension is unknown.
    */
   public static FileKinds findByResource( final ResourceEntry resource )
   {
      final FileKinds res2 = findByName( resource.getExtension() );
      if( res2 != null )
      {
         return res2;
      }
      synchronized( resolvers )
      {
         for( final FileKindResolver res : ( List<FileKindResolver> )resolvers )
         {
            final FileKinds res3 = res.resolveResource( resource );
            if( res3 != null )
            {
               return res3;
            }
         }
      }
      return null;
   }

   public static FileKinds findByItem(ResourcePath path) {
      return findByName(path.getExtension());
   }

   public static FileKinds findByAlias( final String alias )
   {
      return ( FileKinds )byAlias.get( alias.toLowerCase() );
   }

   public static List getAll() {
      return new ArrayList(registeredTypes);
   }

   /**
    * Adds each lookup key that every kind in kinds has, skipping keys already in names. Example: A
    * has {wav, aif} and B has {wav}; wav is in B, so it is added, aif is not in B, and B's wav is
    * already present, giving {wav}. One kind contributes all its keys; an empty collection adds
    * nothing.
    */
   public static void collectCommonNames(Collection kinds, Collection names) {
      Iterator kindIterator = kinds.iterator();

      while(kindIterator.hasNext()) {
         FileKinds kind = (FileKinds)kindIterator.next();
         Iterator keyIterator = kind.getKeyList().iterator();

         while(keyIterator.hasNext()) {
            String key = (String)keyIterator.next();
            if (!names.contains(key) && isCommonName(kind, kinds, key)) {
               names.add(key);
            }
         }
      }

   }

   /**
    * Returns false at the first kind other than kind (compared by identity) whose key list lacks
    * name, and true once the iterator is exhausted.
    */
   private static boolean isCommonName(FileKinds kind, Collection kinds, String name) {
      Iterator iterator = kinds.iterator();

      FileKinds other;
      do {
         if (!iterator.hasNext()) {
            return true;
         }

         other = (FileKinds)iterator.next();
      } while(other == kind || other.getKeyList().contains(name));

      return false;
   }

   /**
    * Checks the lookup keys, not getNames(); the prefix must be lower case, as the assertion
    * demands, and an empty prefix matches any kind with at least one key.
    */
   public boolean matchesNamePrefix(String prefix) {
      assert Checks.requireOther(prefix.toLowerCase().equals(prefix));

      Iterator iterator = this.getKeyList().iterator();

      String key;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         key = (String)iterator.next();
      } while(!key.startsWith(prefix));

      return true;
   }

   /**
    * Unlike matchesNamePrefix, tests getExtensions() directly and puts no case rule on the prefix.
    */
   public boolean matchesExtensionPrefix(String prefix) {
      String[] extensions = this.getExtensions();
      String[] candidates = extensions;
      int count = extensions.length;

      for(int i = 0; i < count; ++i) {
         String extension = candidates[i];
         if (extension.startsWith(prefix)) {
            return true;
         }
      }

      return false;
   }

   public static void collectOfType(Class type, Collection result) {
      Iterator iterator = registeredTypes.iterator();

      while(iterator.hasNext()) {
         FileKinds kind = (FileKinds)iterator.next();
         if (type.isAssignableFrom(kind.getClass())) {
            result.add(kind);
         }
      }

   }

   /**
    * The flag is set before the first register call, so a nested call during registration returns
    * at once; register also skips kinds already listed.
    */
   public static void registerBuiltins() {
      if (!builtinsLoaded) {
         builtinsLoaded = true;
         register(ProjectFileKind.getInstance());
         register(PresetFileKind.getInstance());
         register(ClipFileKind.getInstance());
         register(DeviceFileKind.getInstance());
         register(ControllerFileKind.getInstance());
         register(TemplateFileKind.getInstance());
         register(ModulatorFileKind.getInstance());
         register(WaveFileKind.getInstance());
         register(AiffFileKind.getInstance());
         register(MidiFileKind.getInstance());
         register(Mp3FileKind.getInstance());
         register(FlacFileKind.getInstance());
         register(MultisampleFileKind.getInstance());
         register(PluginFileKind.getInstance());
         register(ScaleFileKind.getInstance());
         register(ExtensionFileKind.getInstance());
         register(ThemeFileKind.getInstance());
         register(ImageFileKind.getInstance());
         register(ArchiveFileKind.getInstance());
         register(FolderFileKind.getInstance());
         register(com.drarovan.flt.packaging.core.PackageFileKind.getInstance());
      }

   }

   public List getKeyList() {
      return this.lookupKeys;
   }

   public boolean acceptsFile(File file) {
      return this.fileFilter.accept(file);
   }

   /**
    * Only the path's last name element is tested against the suffixes; the file need not exist.
    */
   public boolean acceptsPath(String path) {
      return this.fileFilter.accept(new File(path));
   }

   protected void addExtensionsTo(List list) {
      String[] extensions = this.getExtensions();
      assert Checks.requireOther(extensions != null);

      if (extensions != null) {
         for(int i = 0; i < extensions.length; ++i) {
            list.add(extensions[i]);
         }
      }

   }

   public boolean isVisible() {
      return true;
   }

   public boolean isFolder() {
      return false;
   }

   public com.drarovan.base.io.FileDescription createDescriptor(ResourceEntry resource) {
      assert Checks.requireOther(!this.isFolder());

      return com.drarovan.base.io.FileDescription.forResource(resource);
   }

   /**
    * Final, so subclasses shape descriptors by overriding createDescriptor, which asserts the kind
    * is not a folder.
    */
   public final com.drarovan.base.io.FileDescription describe(File file) {
      return this.createDescriptor(ResourceEntry.fromFile(file));
   }

   private static boolean builtinsLoaded = false;
   private final List lookupKeys;
   private final IOFileFilter fileFilter;
   private final String[] resourceKeys;
}
