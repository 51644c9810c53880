package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A file type of presets of plug-ins, known by its MIME types, the names of its format and the
 * aliases it is searched by.
 */
public abstract class PresetFileFormat extends FileType2 {

    protected PresetFileFormat() {
    }

    public abstract String[] getMimeTypes();

    @Override
    public String[] getNames() {
        return getMimeTypes();
    }

    public List getFormatNames() {
        final List names = new ArrayList();
        addNames(names);
        return names;
    }

    public List getAliases() {
        final List aliases = new ArrayList();
        addAliases(aliases);
        return aliases;
    }

    protected void addNames(List names) {
        names.add("preset");
    }

    protected void addAliases(List aliases) {
    }
}
