package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The definition of a supported hardware controller, as a controller script declares it: who makes
 * it, its ports, its help document and the port names it can be detected by.
 */
public class ControllerDefinition {

    /**
     * The help document of a definition, resolved against a help folder.
     */
    public static final class HelpFile {
        private final File file;

        HelpFile(File file) {
            this.file = file;
        }

        public File getHelpFile() {
            return file;
        }
    }

    private final UUID id;
    private final String vendor;
    private final String name;
    private final CacheFile file;
    private final String helpFileName;
    private final int inputCount;
    private final int outputCount;
    private final int usbDeviceCount;
    private final boolean beta;
    private final boolean takeover;
    private final List discoverableNames;

    public ControllerDefinition(UUID id, String vendor, String name, CacheFile file, String helpFileName, int inputCount,
        int outputCount, int usbDeviceCount, boolean beta, boolean takeover, List discoverableNames) {
        this.id = id;
        this.vendor = vendor;
        this.name = name;
        this.file = file;
        this.helpFileName = helpFileName;
        this.inputCount = inputCount;
        this.outputCount = outputCount;
        this.usbDeviceCount = usbDeviceCount;
        this.beta = beta;
        this.takeover = takeover;
        this.discoverableNames = discoverableNames == null ? Collections.emptyList() : discoverableNames;
    }

    public UUID getId() {
        return id;
    }

    public String getVendor() {
        return vendor;
    }

    public String getDisplayName() {
        return name;
    }

    /** Same as {@link #getDisplayName}. */
    public String name() {
        return getDisplayName();
    }

    /**
     * The script file that declares the definition; null for a built-in one.
     */
    public CacheFile getFile() {
        return file;
    }

    /** The script file, as record-style callers name it; null for a built-in definition. */
    public CacheFile cacheFile() {
        return file;
    }

    public boolean hasHelpFile() {
        return helpFileName != null && !helpFileName.isEmpty();
    }

    /** Same as {@link #hasHelpFile}. */
    public boolean hasHelp() {
        return hasHelpFile();
    }

    public HelpFile findHelpFile(File helpFolder) {
        return new HelpFile(hasHelpFile() ? new File(helpFolder, helpFileName) : null);
    }

    /**
     * The help page: with a help folder as the context, the address of the page in it; else its
     * name, relative to the help context's folder.
     */
    public String helpPage(Object helpContext) {
        if (helpContext instanceof File && hasHelpFile())
            return new File((File) helpContext, helpFileName).toURI().toString();
        return helpFileName;
    }

    public int getInputCount() {
        return inputCount;
    }

    /** Same as {@link #getInputCount}. */
    public int midiInputCount() {
        return getInputCount();
    }

    public int getOutputCount() {
        return outputCount;
    }

    /** Same as {@link #getOutputCount}. */
    public int midiOutputCount() {
        return getOutputCount();
    }

    public int usbDeviceCount() {
        return usbDeviceCount;
    }

    public boolean isBeta() {
        return beta;
    }

    public boolean supportsTakeover() {
        return takeover;
    }

    /**
     * The pairs of input and output port names the controller is detected by.
     */
    public List getDiscoverableNames() {
        return discoverableNames;
    }
}
