/*
 * Turns locale names into Locale objects and back, builds lists of properties files for a set of
 * base names, and loads those files into maps. File names start from baseName-resources, or
 * resources alone, with locale suffixes tried from most to least specific. loadAll merges a list
 * so that files earlier in it override later ones. The short public methods such as load,
 * findFiles and collectCandidates only forward to the longer ones.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public final class LocaleResources
{
    public static Locale parseLocale(String localeName)
    {
        String[] parts = localeName.split("_");
        // Parts after the third are ignored: a_b_c_d gives language a, country b and variant c. A
        // name made only of underscores splits to an empty array and yields null.
        if(parts.length >= 3)
            return new Locale(parts[0], parts[1], parts[2]);
        if(parts.length >= 2)
            return new Locale(parts[0], parts[1]);
        else if(parts.length >= 1)
            return new Locale(parts[0]);
        else
            return null;
    }

    /**
     * Formats a locale string as <code>language</code>, <code>language_country</code> or
     * <code>language_country_variant</code>.
     * 
     * @param locale Locale.
     * @return Output language string.
     */
    public static String formatLocale(Locale locale)
    {
        String outputLanguage = locale.getLanguage();
        String outputCountry = locale.getCountry();
        // The variant is only looked at when a country is present, so a locale with language en,
        // no country and a variant formats as en.
        if(outputCountry == null || outputCountry.isEmpty()) 
            return outputLanguage;
        String outputVariant = locale.getVariant();
        if(outputVariant == null || outputVariant.isEmpty())
            return outputLanguage + '_' + outputCountry;
        return outputLanguage + '_' + outputCountry + '_' + outputVariant;
    }

    /** The names the modules and bundles use for formatLocale, loadProperties, findLocalized, find and scan. */
    public static String toTag(Locale locale)
    {
        return formatLocale(locale);
    }

    public static Map load(CacheFile file) throws IOException
    {
        return loadProperties(file);
    }

    public static List findFiles(Locale locale, IncludeSettings includeSettings, List bundleNames)
    {
        return findLocalized(locale, includeSettings, bundleNames);
    }

    public static List findFallbackFiles(IncludeSettings includeSettings, List bundleNames)
    {
        return find(includeSettings, bundleNames);
    }

    public static void collectCandidates(IncludeSettings includeSettings, String baseName, List outList) throws IOException
    {
        scan(includeSettings, baseName, outList);
    }

    public static Map loadAll(List list) throws IOException
    {
        assert LocalizationAssertions.checkLocalization(!list.isEmpty());
        // With an empty list and assertions off, the loop does not run and null is returned.
        Map hashMap = null;
        // Walks backward so files earlier in the list are applied last and win: for the en_US, en
        // and plain files in that order, the plain file loads first, then en, then the en_US keys
        // overwrite both.
        for(int i = list.size() - 1; i >= 0; i--) {
            Map hashMap1 = loadProperties((CacheFile)list.get(i));
            // The first map loaded becomes the result and every later one is merged into it; it is
            // a new HashMap made by loadProperties.
            if(hashMap == null)
                hashMap = hashMap1;
            else
                hashMap.putAll(hashMap1);
        }

        return hashMap;
    }

    public static Map loadProperties(CacheFile file) throws IOException
    {
        // The reader decodes the file as UTF-8, so Properties.load does not use its ISO-8859-1
        // default for streams.
        InputStreamReader reader = new InputStreamReader(file.openStream(), "UTF8");
        Properties propertiesList = new Properties();
        
        try {
            propertiesList.load(reader);
            // The finally closes the reader whether or not load throws.
            return new HashMap(propertiesList);
        } finally {
            reader.close();
        }
    }

    /**
     * Search for localized property files, for a given list of file names, in a cascading order of decreasing priority.
     * <p>
     * The order will be:
     *  <ul>
     *      <li> <code>baseName + "_language_country_variant.properties"</code></li>
     *      <li> <code>baseName + "_language_country.properties"</code></li>
     *      <li> <code>baseName + "_language.properties"</code></li>
     *      <li> <code>baseName + ".properties"</code></li>
     *  </ul>
     *  Only existing files are returned.
     * 
     * @param locale Locale.
     * @param includeSettings Include settings.
     * @param values File base names.
     * @return A list of cache files
     */
    public static List findLocalized(Locale locale, IncludeSettings includeSettings, List values)
    {
        ArrayList arrayList = new ArrayList(4);
        addLocalized(locale, includeSettings, values, arrayList);
        return arrayList;
    }

    public static void addLocalized(Locale locale, IncludeSettings includeSettings, List values, List list1)
    {
        Iterator iterator = values.iterator();
        // Base names are handled in list order, so the output is grouped per base name, each group
        // ordered from most to least specific.
        do {
            if(!iterator.hasNext())
                break;
            String baseName = (String)iterator.next();
            addLocalizedFor(locale, includeSettings, baseName, list1);
        } while(true);
    }

    public static void addLocalizedFor(Locale locale, IncludeSettings includeSettings, String baseName, List outList)
    {
        String baseFileName = baseFileName(baseName);

        // Locale parts are joined as they are, even when empty: for base name ui and a locale with
        // language en, country US and no variant, the candidates are
        // ui-resources_en_US_.properties, ui-resources_en_US.properties,
        // ui-resources_en.properties and ui-resources.properties.
        CacheFile cacheFile = new CacheFile(includeSettings, baseFileName + "_" + locale.getLanguage() + "_" + locale.getCountry() + "_" +
                locale.getVariant() + ".properties");
        // Only candidates whose file exists are kept.
        if(cacheFile.exists())
            outList.add(cacheFile);

        cacheFile = new CacheFile(includeSettings, baseFileName + "_" + locale.getLanguage() + "_" +
                locale.getCountry() + ".properties");
        if(cacheFile.exists())
            outList.add(cacheFile);

        cacheFile = new CacheFile(includeSettings, baseFileName + "_" + locale.getLanguage() +
                ".properties");
        if(cacheFile.exists())
            outList.add(cacheFile);

        cacheFile = new CacheFile(includeSettings, baseFileName + ".properties");
        if(cacheFile.exists())
            outList.add(cacheFile);
    }

    public static List find(IncludeSettings includeSettings, List values)
    {
        ArrayList arrayList = new ArrayList(4);
        addAll(includeSettings, values, arrayList);
        return arrayList;
    }

    public static void addAll(IncludeSettings includeSettings, List values, List list1)
    {
        Iterator iterator = values.iterator();
        do {
            if(!iterator.hasNext())
                break;
            String baseName = (String)iterator.next();
            addFor(includeSettings, baseName, list1);
        } while(true);
    }

    public static void addFor(IncludeSettings includeSettings, String baseName, List outList)
    {
        // Unlike addLocalizedFor, adds the file without checking that it exists, so each base name
        // gives exactly one entry.
        outList.add(new CacheFile(includeSettings, baseFileName(baseName) + ".properties"));
    }

    public static void scan(IncludeSettings includeSettings, String baseName, List list1) throws IOException
    {
        String baseFileName = baseFileName(baseName);
        // Hands the base file name, the output list and the settings to a ResourceFileCollector
        // and walks the include settings' file system with it; an IOException from the walk passes
        // to the caller.
        includeSettings.getFileSystem().walk(new ResourceFileCollector(baseFileName, list1, includeSettings));
    }

    private static String baseFileName(final String baseName)
    {
        // An empty base name gives resources; ui gives ui-resources.
        if(baseName.isEmpty()) 
            return RESOURCES_SUFFIX;
        else
            return baseName+"-"+RESOURCES_SUFFIX;
    }
    
    private static final String RESOURCES_SUFFIX = "resources";
}
