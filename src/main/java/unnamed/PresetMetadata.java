package unnamed;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PresetMetadata
{
    public static PresetMetadata loadFile(File file) throws IOException
    {
        return loadResource(CacheFile.fromFile(file));
    }

    /**
     * The stream is closed in finally even when parsing throws, so an IOException for a missing
     * device name still closes the stream.
     */
    public static PresetMetadata loadResource(CacheFile resource)
        throws IOException
    {
        final InputStream is = resource.openStream();
        PresetMetadata meta;
        try {
            meta = parse(is);
            // Every freshly parsed instance has an empty type, so this fallback always runs, and
            // it may still leave the type empty.
            if (meta.getDeviceType().isEmpty()) {
                meta.deviceType = categoryFor(
                    resource.getInfo().getFile().getName());
            }
        } finally {
            is.close();
        }
        return meta;
    }

    /**
     * Maps a lower-case name, with its numeric prefix removed, to a category; it is filled once in
     * the static block below and only read afterwards.
     */
    private final static Map categoryAliases = new HashMap();

    /**
     * Skips leading digits and whitespace, lower-cases the rest, tries the alias table and then
     * the category list, and returns an empty string when nothing matches. For example "12 Poly
     * Leads" becomes "poly leads", which the alias table maps to "Lead".
     */
    private static String categoryFor(String s)
    {
        int p;
        for (p = 0; p < s.length(); ++p) {
            final char ch = s.charAt(p);
            if (Character.isDigit(ch) || Character.isWhitespace(ch)) continue;
            break;
        }
        // A name made only of digits and spaces leaves an empty key.
        String key = s.substring(p).toLowerCase();
        String category = (String) categoryAliases.get(key);
        if (category != null) return category;
        for (String cat : PresetCategories.CATEGORIES) {
            // This fallback compares the name with its numeric prefix removed, so "03 Lead" can
            // also match a category directly.
            if (key.equalsIgnoreCase(cat)) return cat;
        }
        return "";
    }

    public static PresetMetadata parse(InputStream is) throws IOException
    {
        BufferedReader reader = new BufferedReader(
            new InputStreamReader(is, "UTF8"));
        return new PresetMetadata(reader);
    }

    /**
     * Reads line by line in one pass; unknown labels inside the block are ignored, and each list
     * label consumes the next line as its value.
     */
    private PresetMetadata(BufferedReader reader) throws IOException
    {
        String line = reader.readLine();
        // Without the marker on the first line, that first line is itself checked for "#AM="
        // below.
        if (line != null && line.equalsIgnoreCase("/*@meta")) {
            line = reader.readLine();
            while (line != null) {
                if (line.equals("*/")) {
                    break;
                } else if (line.equals("Author:")) {
                    this.authors = splitList(reader.readLine());
                } else if (line.equals("Categories:")) {
                    this.categories = splitList(reader.readLine());
                } else if (line.equals("Description:")) {
                    this.description = readMultilineValue(reader);
                } else if (line.equals("Features:")) {
                    this.features = splitList(reader.readLine());
                } else if (line.equals("Character:")) {
                    this.characters = splitList(reader.readLine());
                }
                line = reader.readLine();
            }
            line = reader.readLine();
        }
        // Only the first "#AM=" line counts, and the device name is the text after the
        // four-character prefix, e.g. "#AM=Synth" gives "Synth".
        while (line != null) {
            if (line.startsWith("#AM=")) {
                this.deviceName = line.substring(4);
                break;
            }
            line = reader.readLine();
        }
        // A missing or empty "#AM=" value rejects the whole file.
        if (deviceName == null || deviceName.isEmpty()) {
            throw new IOException("Device name not found");
        }
        if (this.description == null) this.description = "";
    }

    /**
     * Returns the text between the first two single quotes, e.g. "'Pads, Keys'" gives "Pads,
     * Keys"; it fails if either quote is missing.
     */
    private static String extractQuoted(String input) throws IOException
    {
        int start = input.indexOf('\'');
        if (start < 0) throw new IOException(
            "Not a valid string: no start ' found");
        int end = input.indexOf('\'', start + 1);
        if (end < 0) throw new IOException(
            "Not a valid string: no end ' found");
        return input.substring(start + 1, end);
    }

    /**
     * A value that closes on its own line ends at its second quote. Otherwise lines are joined
     * with newlines up to the first quote on a later line, e.g. "'first" then "second' x" gives
     * "first\nsecond". Reaching end of input first raises EOFException.
     */
    private static String readMultilineValue(BufferedReader reader)
        throws IOException
    {
        String line = reader.readLine();
        if (line == null) throw new EOFException("Expected a multi-line string");
        int start = line.indexOf('\'');
        if (start < 0) throw new IOException(
            "Not a valid string: no start ' found");
        int end = line.indexOf('\'', start + 1);
        if (end >= 0) {
            return line.substring(start + 1, end);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(line.substring(start + 1));
        sb.append('\n');
        for (;;) {
            line = reader.readLine();
            if (line == null) throw new EOFException(
                "No ' found in multi-line string");
            end = line.indexOf('\'');
            if (end >= 0) {
                sb.append(line.subSequence(0, end));
                break;
            }
            sb.append(line);
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Splits the quoted content on commas.
     */
    private static String[] splitList(String line) throws IOException
    {
        return StringSplitter.split(extractQuoted(line), ",", true);
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    /** The plug-in the preset is for: the name its "#AM=" line gives. */
    public String getPluginName()
    {
        return getDeviceName();
    }

    /**
     * Returns an empty string when no author line was read or it held no entries.
     */
    public String getFirstAuthor()
    {
        return this.authors != null && this.authors.length > 0 ? this.authors[0] : "";
    }

    public String getDeviceType()
    {
        return deviceType;
    }

    /**
     * Builds tags from features first and then characters, so tag order follows the file, and an
     * entry containing '&' gives each of its parts as a separate tag. Returns the shared immutable
     * empty list when both lists are absent or empty, otherwise a new list.
     */
    public List getCategories()
    {
        if ((features == null || features.length == 0)
            && (characters == null || characters.length == 0))
            return Collections.EMPTY_LIST;
        List tags = new ArrayList((features != null ? features.length : 0)
            + (characters != null ? characters.length : 0));
        if (features != null) for (String entry : features) {
            addTags(entry, tags);
        }
        if (characters != null) for (String entry : characters) {
            addTags(entry, tags);
        }
        return tags;
    }

    private void addTags(String value, List tags)
    {
        if (value.indexOf('&') >= 0) {
            String[] words = StringSplitter.split(value, "&", true);
            for (String w : words) {
                addTag(w, tags);
            }
        } else {
            addTag(value, tags);
        }
    }

    private void addTag(String value, List tags)
    {
        String tag = normalizeTag(value);
        // Empty results and repeats are dropped, so each tag appears once; contains is a linear
        // scan.
        if (!tag.isEmpty() && !tags.contains(tag)) tags.add(tag);
    }

    private String normalizeTag(String value)
    {
        // Lower-cases and turns spaces into underscores, e.g. "Deep Bass" becomes "deep_bass".
        return value.toLowerCase().replace(' ', '_');
    }

    private String description = "";
    private String[] authors;
    private String[] categories;
    private String[] features;
    private String[] characters;
    private String deviceName;
    /**
     * Stays empty after parsing; only loadResource fills it.
     */
    private String deviceType = "";

    static {
        categoryAliases.put("leads", "Lead");
        categoryAliases.put("lead", "Lead");
        categoryAliases.put("poly leads", "Lead");
        categoryAliases.put("mono leads", "Lead");
        categoryAliases.put("drums & hits", "Drums");
        categoryAliases.put("bass", "Bass");
        categoryAliases.put("basses", "Bass");
        categoryAliases.put("keys", "Keyboards");
        categoryAliases.put("keyboards", "Keyboards");
        categoryAliases.put("keys & classic", "Keyboards");
        categoryAliases.put("plucks & stabs", "Plucks");
        categoryAliases.put("pads", "Pad");
        categoryAliases.put("percussive", "Percussion");
        categoryAliases.put("perc loops", "Percussion");
        categoryAliases.put("fx", "FX");
        categoryAliases.put("fx & weird", "FX");
        categoryAliases.put("effects", "FX");
        categoryAliases.put("classic delay", "Delay");
        categoryAliases.put("delay mode", "Delay");
    }
}
