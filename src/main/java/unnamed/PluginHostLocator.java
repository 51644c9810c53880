/*
 * Static entry points that read plug-in metadata through a PluginHostConnection chosen by bitness,
 * and that locate the host executable. Each thread keeps a stack of scopes; when endScope pops the
 * last entry, both the 64-bit and 32-bit connections are disconnected. Each thread may also set
 * its own FileLoadCallback, falling back to a shared default, and every metadata read passes the
 * current one. Callers must pair beginScope and endScope on the same thread.
 */
package unnamed;

import com.drarovan.flt.app.DefaultFileLoadCallback;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.master.PluginMetadata;
import java.io.File;

public class PluginHostLocator {
    /**
     * Each thread's value is cast to BooleanStack, so the ThreadLocal's initial value must be one.
     */
    private static final ThreadLocal threadScopes = new ScopeStackThreadLocal();

    public static void beginScope() {
        ((BooleanStack) threadScopes.get()).push(true);
    }

    public static void endScope() {
        BooleanStack threadScope = (BooleanStack) threadScopes.get();

        // An endScope without a matching beginScope fails this assertion.
        assert DebugAssert.check(!threadScope.isEmpty());

        threadScope.pop();

        // Only closing the outermost scope disconnects the hosts; nested scopes leave the
        // connections open.
        if (threadScope.isEmpty()) {
            PluginHostConnection.disconnect(true);
            PluginHostConnection.disconnect(false);
        }
    }

    private static boolean isScopeActive() {
        BooleanStack threadScope = (BooleanStack) threadScopes.get();
        // Reads the bottom entry. Since beginScope only ever pushes true, this is true whenever
        // any scope is open on the thread.
        return threadScope.isEmpty() ? false : threadScope.get(0);
    }

    private static FileLoadCallback defaultContext;
    /**
     * Holds a MutableValue per thread; a null value there means the thread uses defaultContext.
     */
    private static ThreadLocal contextHolder;

    public static FileLoadCallback currentContext() {
        FileLoadCallback currentContext = (FileLoadCallback) ((MutableValue) contextHolder.get()).getValue();
        return currentContext != null ? currentContext : defaultContext;
    }

    public static void setCurrentContext(FileLoadCallback loadContext) {
        ((MutableValue) contextHolder.get()).setValue(loadContext);
        assert DebugAssert.check(currentContext() == loadContext);
    }

    public static void setDefaultContext(FileLoadCallback loadContext) {
        assert DebugAssert.check(loadContext != null);
        defaultContext = loadContext;
    }

    public static PluginMetadata loadMetadata(PluginEntry plugin, File file) throws MetadataException {
        try {
            // Tries the 64-bit host first and retries with the 32-bit host only on
            // PluginHostException; a failure on the retry propagates to the caller.
            return loadMetadataWithMode(plugin, file, true);
        } catch (PluginHostException e) {
            return loadMetadataWithMode(plugin, file, false);
        }
    }

    /**
     * Reads the metadata of a plug-in file of one format, 64-bit host first as above. A file that
     * is not there is no plug-in file; a host that fails on both bitnesses could not load it.
     */
    public static PluginMetadata loadMetadata(PluginFormat format, File file) throws InvalidPluginFileException, PluginLoadException {
        if (file == null || !file.exists()) {
            throw new InvalidPluginFileException("Not a plug-in file: " + file);
        }
        // VST3 maps to its own type; every other format is read as VST2.
        final PluginType type = (format == PluginFormat.VST3) ? PluginType.VST3 : PluginType.VST2;
        try {
            return PluginHostConnection.connect(true).readPluginMetadata(type, file, false, currentContext());
        } catch (PluginHostException e) {
            try {
                return PluginHostConnection.connect(false).readPluginMetadata(type, file, false, currentContext());
            } catch (PluginHostException e2) {
                // The 32-bit failure's message and cause are carried into the PluginLoadException;
                // the 64-bit failure is discarded.
                throw new PluginLoadException(e2.getMessage(), e2);
            }
        }
    }

    public static PluginMetadata loadMetadataWithMode(PluginEntry plugin, File file, boolean is64bit) throws MetadataException {
        PluginHostConnection client = PluginHostConnection.connect(is64bit);
        // Passes false as the third argument, where loadPluginHostMetadata passes the scope flag
        // instead.
        return client.readPluginMetadata(plugin, file, false, currentContext());
    }

    static com.drarovan.flt.library.metadata.master.AppdPresetMetadata loadPluginHostMetadata(File file, PluginFileEntry fileEntry) throws MetadataException {
        // The bitness comes from the file entry's descriptor, with no fallback to the other host.
        PluginHostConnection client = PluginHostConnection.connect(fileEntry.getDescriptor().is64Bit());
        return client.readAppdMetadata(file, fileEntry, isScopeActive(), currentContext());
    }

    public static File getPluginHostExecutable(boolean is64bit) {
        // The system property pluginHostExecutable64 or pluginHostExecutable32 overrides every
        // other lookup; an empty value counts as unset.
        String pluginHostExecutable = System.getProperty("pluginHostExecutable" + (is64bit ? "64" : "32"));
        if (pluginHostExecutable != null && !pluginHostExecutable.isEmpty()) {
            return new File(pluginHostExecutable);
        } else {
            // On macOS with accessoriesDir set, the executable sits inside the matching app
            // bundle; without that property, lookup falls through to the executable-directory
            // properties.
            if (PlatformUtils.isMac()) {
                String accessoriesDir = System.getProperty("accessoriesDir");
                if( accessoriesDir != null) {
                    File dir = new File( accessoriesDir);
                    if (is64bit) {
                        File mac64bitDir = new File(dir, "Drarovan Plug-in Host 64.app/Contents/MacOS");
                        return new File(mac64bitDir, "DrarovanPluginHost").getAbsoluteFile();
                    } else {
                        File mac32bitDir = new File(dir, "Drarovan Plug-in Host 32.app/Contents/MacOS");
                        return new File(mac32bitDir, "DrarovanPluginHost").getAbsoluteFile();
                    }
                }
            }

            String executableDir32 = System.getProperty("executableDir");
            String executableDir64 = System.getProperty("executableDir64");
            File dir32 = null;
            if (executableDir32 != null && !executableDir32.isEmpty()) {
                dir32 = new File(executableDir32);
                assert DebugAssert.check(dir32.isDirectory());
            }

            File dir64 = null;
            if (executableDir64 != null && !executableDir64.isEmpty()) {
                dir64 = new File(executableDir64);
                assert DebugAssert.check(dir64.isDirectory());
            } else {
                // With executableDir64 unset, the 64-bit host is looked up in the 32-bit
                // directory. If both are unset, the directory is null, and the name is resolved
                // against the working directory by getAbsoluteFile.
                dir64 = dir32;
            }

            if (PlatformUtils.isWindows()) {
                // On Windows the names carry .exe; on other platforms they have no extension.
                return is64bit ? new File(dir64, "DrarovanPluginHost64.exe").getAbsoluteFile() : new File(dir32, "DrarovanPluginHost32.exe").getAbsoluteFile();
            } else {
                return is64bit ? new File(dir64, "BitwigPluginHost64").getAbsoluteFile() : new File(dir32, "BitwigPluginHost32").getAbsoluteFile();
            }
        }
    }

    static {
        // Both fields must be set before any thread calls currentContext, which dereferences
        // contextHolder.
        defaultContext = new DefaultFileLoadCallback();
        contextHolder = new FileLoadCallbackThreadLocal();
    }
}
