/*
 * Describes the CLAP plug-in file format through one shared instance: its display name, the single
 * extension and MIME type it claims, and the resource key it adds.
 */
package unnamed;

import java.util.List;

/**
 * The CLAP plug-in format: ".clap" files, each a plug-in library that may hold several plug-ins.
 */
public class ClapFormat extends FormatBase {

    private static final String[] MIME_TYPES = new String[]{"application/clap"};
    private static final String[] EXTENSIONS = new String[]{"clap"};
    private static final ClapFormat INSTANCE = new ClapFormat();

    public static ClapFormat getInstance() {
        return INSTANCE;
    }

    protected ClapFormat() {
    }

    @Override
    public String getDisplayName() {
        return "CLAP Plug-in";
    }

    @Override
    public String[] getExtensions() {
        // The same array is returned on every call, so all callers share one instance.
        return EXTENSIONS;
    }

    @Override
    public String[] getMimeTypes() {
        return MIME_TYPES;
    }

    @Override
    protected void addResourceKeys(List list) {
        list.add("device_clap");
    }
}
