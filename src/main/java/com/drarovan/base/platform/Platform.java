/*
 * Gathers OS-dependent services behind static methods that branch on PlatformUtils.isMac,
 * isWindows and isLinux: host name and machine ID, background thread priority, opening files and
 * URLs with the desktop handler, OS info text, the desktop and documents folders, and finding
 * mounted volumes. Class loading runs ensureLoaded, which loads the native library behind the
 * native methods, and a later static block fills the desktop and documents fields once. Host name
 * and machine ID are computed on first request and cached in static fields. Host name, OS info and
 * volume lookups fall back step by step and end in localhost, null or an empty string rather than
 * throwing.
 */
package com.drarovan.base.platform;

import com.drarovan.base.io.ProcessResult;
import com.drarovan.base.io.ProcessException;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.io.ProcessRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.FileStore;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import unnamed.PlatformUtils;
import unnamed.StringDecoder;
import unnamed.PlatformAssertions;

/**
 * Platform specific functionality.
 */
public final class Platform
{
    /**
     * Cached result of computeHostName; null until getHostName first runs.
     */
    private static String hostName;
    /**
     * Cached machine UUID; it stays null, and is looked up again on the next call, while
     * computeMachineId finds nothing.
     */
    private static UUID machineId;
    /**
     * Set once the native library has loaded, so later ensureLoaded calls skip the load.
     */
    private static boolean initialized;

    /**
     * A first call to Platform.ensureLoaded from another class's static block starts this class's
     * initialization, so this block loads the library first and that outer call then finds
     * initialized already true.
     */
    static
    {
        ensureLoaded();
    }

    public static void ensureLoaded()
    {
        // The flag is set only after loadNativeLibrary returns, so if the load throws, the flag
        // stays false and a later call tries again.
        if (!initialized)
        {
            PlatformUtils.loadNativeLibrary("base-platform");
            initialized = true;
        }
    }

    /**
     * Returns the name of the host.
     */
    public static String getHostName()
    {
        // Computed only on the first call; every path in computeHostName ends with a non-empty
        // value, so the assertions below hold and later calls just return the cached name.
        if (hostName == null)
            hostName = computeHostName();
        
        assert PlatformAssertions.check(hostName != null);
        assert PlatformAssertions.check(!hostName.isEmpty());

        return hostName;
    }

    /**
     * Picks a host name in a per-OS order: on macOS the HOSTNAME variable, then the native
     * computer name, then InetAddress; on Linux HOSTNAME, then InetAddress; on Windows
     * InetAddress, then COMPUTERNAME. Each path ends in localhost, so the result is never null or
     * empty.
     */
    private static String computeHostName()
    {
        if (PlatformUtils.isMac())
        {
            final String hostName = System.getenv("HOSTNAME");
            if (hostName != null && !hostName.isEmpty())
                return hostName;

            // Try native method
            final String nativeHostName = getNativeComputerName();
            if (nativeHostName != null && !nativeHostName.isEmpty())
                return nativeHostName;

            // As last resort try to get it from the InetAddress
            try
            {
                // The warning is logged before the InetAddress attempt, so it appears even when
                // that attempt succeeds.
                PlatformAssertions.TAG.warn("Warning: determining macOS host name failed, using fallback instead.");
                final String hostNameInetAddress = InetAddress.getLocalHost().getHostName();
                // A null or empty InetAddress name is replaced by localhost, which keeps
                // getHostName's non-empty rule.
                return hostNameInetAddress == null ||
                        hostNameInetAddress.isEmpty() ? "localhost" : hostNameInetAddress;
            }
            catch (final Exception inetException)
            {
                PlatformAssertions.TAG.warn("Error: unable to determine macOS host name.");
                return "localhost";
            }
        }
        else if (PlatformUtils.isWindows())
        {
            // The COMPUTERNAME environment variable is used as a fallback
            // when the InetAddress call fails.
            try
            {
                // An exception from this lookup is swallowed, and a null or empty name also falls
                // through, first to COMPUTERNAME and then to the final localhost.
                String hostName = InetAddress.getLocalHost().getHostName();
                if (hostName != null &&  !hostName.isEmpty() )
                    return hostName;
            }
            catch (Exception inetException)
            {
            }

            final String name = System.getenv("COMPUTERNAME");
            if (name != null && !name.isEmpty())
                return name;
        }
        else if (PlatformUtils.isLinux())
        {
            final String hostName = System.getenv("HOSTNAME");
            if (hostName != null && !hostName.isEmpty())
                return hostName;

            try
            {
                final String hostNameInetAddress = InetAddress.getLocalHost().getHostName();
                return hostNameInetAddress == null ||
                        hostNameInetAddress.isEmpty() ? "localhost" : hostNameInetAddress;
            }
            catch (final Exception inetException)
            {
                return "localhost";
            }
        }

        // Reached on an unrecognized OS, and on Windows when neither InetAddress nor COMPUTERNAME
        // yields a name.
        return "localhost";
    }

    /**
     * Native computer-name lookup used only on macOS; a null or empty result sends computeHostName
     * on to InetAddress.
     */
    private static native String getNativeComputerName();

    /**
     * Retrieve the ID which is unique per host.
     *
     * On Windows this is done by reading it out of the registry. On macOS,
     * we are using the IOKit registry to read it out.
     */
    public static UUID getMachineId()
    {
        // Cached only once a non-null value is found; a null result leaves the field null, so the
        // lookup runs again on the next call.
        if (machineId == null)
            machineId = computeMachineId();

        assert PlatformAssertions.check(machineId != null);

        return machineId;
    }

    /**
     * On Windows and macOS a registry string is parsed as a UUID, so a value not in UUID form
     * makes UUID.fromString throw IllegalArgumentException. On Linux the raw bytes of a file are
     * hashed into a name-based (version 3) UUID, so any file content gives a stable ID. Returns
     * null on other systems or when the Linux file can't be read.
     */
    private static UUID computeMachineId()
    {
        if (PlatformUtils.isWindows())
            // On Windows the machine GUID is readable via the registry
            return UUID.fromString(WindowsRegistry.readRegistryStringValue(
                    -2147483646 /* HKEY_LOCAL_MACHINE */,
                    "SOFTWARE\\Microsoft\\Cryptography",
                    "MachineGuid"));

        if (PlatformUtils.isMac())
            return UUID.fromString(MacOsXIoKit.readRegistryStringValue("IOPlatformUUID"));

        if (PlatformUtils.isLinux())
        {
            try
            {
                // A second candidate path is used when the first is not a regular file; the chosen
                // file is read in full, and an IOException leads to the null result below.
                File machineIdFile = new File(StringDecoder.decode(new byte[]{}));
                if (!machineIdFile.isFile())
                    machineIdFile = new File(StringDecoder.decode(new byte[]{}));

                return UUID.nameUUIDFromBytes(FileUtils2.readBytes(machineIdFile));
            }
            catch (IOException e)
            {
                // Ignore
            }
        }

        return null;
    }

    /**
     * Initialize the current thread for background task processing. This lowers
     * the thread priority and, on Linux, adjusts the IO priority.
     */
    public static void initBackgroundIoPriority()
    {
        // NORM_PRIORITY - 1 is 4 on Java's 1 to 10 scale, one step below the default priority of
        // 5.
        Thread.currentThread().setPriority(Thread.NORM_PRIORITY - 1);

        // The IO priority change is native and made only on Linux; other systems get just the
        // lower thread priority.
        if (PlatformUtils.isLinux())
            initThreadForBackgroundIONative();
    }

    private static native void initThreadForBackgroundIONative();

    /**
     * Open file in native handler.
     */
    public static void openFile(final File file) throws IOException
    {
        // A missing file fails fast with FileNotFoundException before any process or shell call is
        // made.
        if (!file.exists())
            throw new FileNotFoundException();

        if (PlatformUtils.isLinux())
        {
            final ProcessBuilder builder = new ProcessBuilder("", file.getAbsolutePath());
            // environment() is a copy of this process's environment, so removing LD_LIBRARY_PATH
            // here affects only the child launcher, which then does not see this process's library
            // search path.
            builder.environment().remove("LD_LIBRARY_PATH");

            final Process p = builder.start();
            try
            {
                // waitFor blocks until the launcher exits; a nonzero exit code becomes an
                // IOException, while an interrupt is caught and the method returns normally.
                final int result = p.waitFor();
                if (result != 0)
                    throw new IOException("xdg-open returned error exit code " + result);
            }
            catch (final InterruptedException e)
            {
            }
        }
        else if (PlatformUtils.isMac())
        {
            final ProcessBuilder builder;
            // Directories are opened with an additional argument.
            final boolean isDirectory = file.isDirectory();
            if (isDirectory)
               builder = new ProcessBuilder("open", "", file.getAbsolutePath());
            else
                builder = new ProcessBuilder("open", file.getAbsolutePath());

            // As on Linux, a nonzero exit code becomes an IOException, here naming the file path.
            final Process p = builder.start();
            try
            {
                final int result = p.waitFor();
                if (result != 0)
                    throw new IOException("open " + file.getAbsolutePath() + " returned error exit code " + result);
            }
            catch (final InterruptedException e)
            {
            }
        }
        else if (PlatformUtils.isWindows())
        {
            // openPath returns false for a nonzero native result, and that is turned into an
            // IOException here.
            if (!WindowsPlatform.openPath(file.getAbsolutePath()))
                throw new IOException("Couldn't open file: " + file.getAbsolutePath());
        }
    }

    /**
     * Shows a file's location in the system file browser. A path that doesn't exist is replaced by
     * its nearest existing ancestor, so revealing /a/b/missing.txt when only /a exists reveals /a;
     * FileNotFoundException is thrown only when no ancestor exists.
     */
    public static void revealFile(final File file) throws IOException
    {
        File dir = file;
        while (dir != null && !dir.exists())
            dir = dir.getParentFile();

        if (dir == null)
            throw new FileNotFoundException();

        if (PlatformUtils.isLinux())
        {
            // Only on Linux is a file replaced by its parent, so the launcher always gets a
            // directory; the macOS and Windows branches pass the path itself.
            if (!dir.isDirectory())
                dir = dir.getParentFile();
            final ProcessBuilder builder = new ProcessBuilder("", dir.getAbsolutePath());
            builder.environment().remove("LD_LIBRARY_PATH");

            final Process p = builder.start();
            try
            {
                final int result = p.waitFor();
                if (result != 0)
                    throw new IOException("xdg-open returned error exit code " + result);
            }
            catch (final InterruptedException e)
            {
            }
        }
        else if (PlatformUtils.isMac())
        {
            // The extra argument is always passed before the path, whether dir is a file or a
            // directory.
            final ProcessBuilder builder = new ProcessBuilder("open", "", dir.getAbsolutePath());

            final Process p = builder.start();
            try
            {
                final int result = p.waitFor();
                if (result != 0)
                    throw new IOException("open -R " + dir.getAbsolutePath() + " returned error exit code " + result);
            }
            catch (final InterruptedException e)
            {
            }
        }
        else if (PlatformUtils.isWindows())
        {
            // revealPath hands the path to explorer.exe with a /select argument; a false result
            // becomes an IOException.
            if (!WindowsPlatform.revealPath(dir.getAbsolutePath()))
                throw new IOException("Couldn't explore file: " + dir.getAbsolutePath());
        }
    }

    /**
     * Opens a URL with the same launch pattern as openFile but with no existence check; the
     * assertion requires a non-null, non-empty string.
     */
    public static void openUrl(final String url) throws IOException
    {
        assert PlatformAssertions.checkArgument(url != null && !url.isEmpty());
        if (PlatformUtils.isLinux())
        {
            final ProcessBuilder builder = new ProcessBuilder("", url);
            builder.environment().remove("LD_LIBRARY_PATH");

            final Process p = builder.start();
            try
            {
                final int result = p.waitFor();
                if (result != 0)
                    throw new IOException("xdg-open returned error exit code " + result);
            }
            catch (final InterruptedException e)
            {
            }
        }
        else if (PlatformUtils.isMac())
        {
            final ProcessBuilder builder = new ProcessBuilder("open", url);
            final Process p = builder.start();
            try
            {
                final int result = p.waitFor();
                if (result != 0)
                    throw new IOException("open " + url + " returned error exit code " + result);
            }
            catch (final InterruptedException e)
            {
            }
        }
        else if (PlatformUtils.isWindows())
        {
            // On Windows the URL goes through the same openPath call that openFile uses.
            if (!WindowsPlatform.openPath(url))
                throw new IOException("Couldn't open URL: " + url);
        }
    }

    /**
     * Returns raw text about the OS: lsb_release output plus /proc/cpuinfo on Linux, systeminfo
     * output on Windows, sw_vers output on macOS. An unknown OS gives null, and any Throwable from
     * the helpers is logged and also mapped to null.
     */
    public static String getOsInfo()
    {
        try
        {
            if (PlatformUtils.isLinux())
                return getLinuxOsInfo();

            if (PlatformUtils.isWindows())
                return getWindowsOsInfo();

            if (PlatformUtils.isMac())
                return getMacOsVersion();

            return null;
        }
        catch (Throwable e)
        {
            PlatformAssertions.TAG.logException(e);
            return null;
        }
    }

    /**
     * A nonzero exit code and a failure to run sw_vers both give null, with nothing logged.
     */
    private static String getMacOsVersion()
    {
        try
        {
            final ProcessResult result = ProcessRunner.run(new String[] { "sw_vers" }, null);
            if (result.getExitCode() != 0)
                return null;
            return result.getOutput();
        }
        catch (ProcessException e)
        {
            return null;
        }
    }

    /**
     * Unlike the macOS helper, this one logs its failures: a nonzero exit logs the exit code,
     * standard output and error output before returning null.
     */
    private static String getWindowsOsInfo()
    {
        try
        {
            final ProcessResult result = ProcessRunner.run(new String[] { "systeminfo" },
                    null);
            if (result.getExitCode() == 0)
                return result.getOutput();

            PlatformAssertions.TAG.error("Error obtaining detailed OS info" +
                    "\nProcess returned exit code " + result.getExitCode() +
                    "\nOutput:\n" + result.getOutput() +
                    "\n\nErrors:\n" + result.getErrorOutput());
            return null;
        }
        catch (ProcessException e)
        {
            PlatformAssertions.TAG.error("Error obtaining detailed OS info", e);
            return null;
        }
    }

    /**
     * Both helpers catch their own failures, so this concatenation always yields a string even
     * when one part could not be obtained.
     */
    private static String getLinuxOsInfo()
    {
        // Call lsb_release to get distro name.
        final String lsbRelease = getLsbRelease();

        // Read cpu info from /proc/cpuinfo.
        final String procCpuInfo = readCpuInfo();

        return lsbRelease + "\n" + procCpuInfo;
    }

    private static String getLsbRelease()
    {
        try
        {
            final ProcessResult result = ProcessRunner.run(new String[]
                    { "lsb_release", "" }, null);
            // A nonzero exit or a failure to run gives an empty string rather than null, so
            // getLinuxOsInfo never embeds the text null.
            if (result.getExitCode() != 0)
                return "";

            return result.getOutput();
        }
        catch (ProcessException e)
        {
            return "";
        }
    }

    private static String readCpuInfo()
    {
        try
        {
            // Reads the whole file as text; any IOException, including FileNotFoundException for a
            // missing file, gives an empty string.
            return FileUtils2.readString(new FileReader(new File("/proc/cpuinfo")));
        }
        catch (IOException e)
        {
            return "";
        }
    }

    /**
     * Set once by the static block below; no method here changes these fields afterwards.
     */
    private static File desktopDir;
    private static File documentsDir;

    /**
     * Runs after the earlier static block that calls ensureLoaded. On Windows the desktop and
     * documents folders come from the per-user Shell Folders registry values, each falling back to
     * a folder under the home directory when the value is null or empty. Elsewhere Desktop under
     * the home directory is used, and the home directory itself serves as the documents folder.
     */
    static
    {
        if (PlatformUtils.isWindows())
        {
            String desktopPath = WindowsRegistry.readRegistryStringValue(-2147483647 /* HKEY_CURRENT_USER */,
                    "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders", "DESKTOP");

            if (null == desktopPath || desktopPath.isEmpty())
                desktopDir = new File(FileUtils2.getHomeDir(), "Desktop");
            else
                desktopDir = new File(desktopPath);

            String documentsPath = WindowsRegistry.readRegistryStringValue(-2147483647 /* HKEY_CURRENT_USER */,
                    "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders", "Personal");

            if (null == documentsPath || documentsPath.isEmpty())
                documentsDir = new File(FileUtils2.getHomeDir(), "Documents");
            else
                documentsDir = new File(documentsPath);
        }
        else
        {
            desktopDir = new File(FileUtils2.getHomeDir(), "Desktop");
            documentsDir = FileUtils2.getHomeDir();
        }
    }

    public static File getDesktopDir()
    {
        return desktopDir;
    }

    public static File getDocumentsDir()
    {
        return documentsDir;
    }

    public static native void simulateCrashInNativeCode();

    /**
     * Finds a mounted volume by name, dispatching per OS; null means not found. On an unrecognized
     * OS the assertion fails when assertions are enabled, and otherwise null is returned.
     */
    public static File findVolume(final String name)
    {
        if (PlatformUtils.isWindows())
            return findVolumeWindowsByName(name);

        if (PlatformUtils.isMac())
            return findVolumeMac(name);

        if (PlatformUtils.isLinux())
            return findMediaVolumeLinux(name);

        assert PlatformAssertions.check(false);

        return null;
    }

    /**
     * Tries fixed candidates in order and returns the first that is a directory: /media/<name>,
     * then /media/<user>/<name> with the user taken from the user.name property, then two more
     * candidates built the same way from other prefixes.
     */
    private static File findMediaVolumeLinux(final String name)
    {
        File file = new File("/media/" + name);
        if (file.isDirectory())
            return file;

        final String user = System.getProperty("user.name");

        file = new File("/media/" + user + "/" + name);
        if (file.isDirectory())
            return file;

        file = new File(""  +name);
        if (file.isDirectory())
            return file;

        file = new File("" + user + "/" + name);
        if (file.isDirectory())
            return file;

        return null;
    }

    private static File findVolumeMac(final String name)
    {
        // Only /Volumes/<name> is checked; there is no search of other mount points.
        final File file = new File("/Volumes/" + name);
        if (file.isDirectory())
            return file;

        return null;
    }

    /**
     * Makes two passes over the root directories. The first considers only stores whose type
     * equals one of two listed types and accepts a case-insensitive prefix match on the store
     * name, so a name of DATA matches a store named Data Disk. The second considers every root but
     * needs the whole store name to match, ignoring case. Roots whose store can't be read are
     * skipped in both passes.
     */
    private static File findVolumeWindowsByName(final String name)
    {
        final FileSystem fs = FileSystems.getDefault();
        for (final Path rootDir :  fs.getRootDirectories())
        {
            try {
                final FileStore store = Files.getFileStore(rootDir);
                final File rootFile = rootDir.toFile();
                if (store.type().equals("") || store.type().equals(""))
                {
                    if (store.name().toLowerCase().startsWith(name.toLowerCase()))
                        return rootFile;
                }
            }
            catch (IOException e)
            {
                continue;
            }
        }

        for (final Path rootDir :  fs.getRootDirectories())
        {
            try {
                final FileStore store = Files.getFileStore(rootDir);
                final File rootFile = rootDir.toFile();
                if (store.name().equalsIgnoreCase(name))
                    return rootFile;
            }
            catch (IOException e)
            {
                continue;
            }
        }

        return null;
    }

    /**
     * Searches the mounted volumes for a directory with the specified relative path
     * and returns the first match.
     */
    public static File findVolumeByPath(final String path)
    {
        if (PlatformUtils.isWindows())
            return findRootVolumeWindows(path);

        if (PlatformUtils.isMac())
            return findVolumeUnder(path);

        if (PlatformUtils.isLinux())
            return findMediaVolume(path);

        assert PlatformAssertions.check(false);

        return null;
    }

    private static File findVolumeUnder(final String path)
    {
        return findSubdirectory(new File("/Volumes"), path);
    }

    /**
     * Lists the direct children of base and returns child/path for the first child where that is a
     * directory. File.listFiles guarantees no order, so when several children match, which one
     * wins is not fixed. Returns null when base can't be listed, for example when it doesn't
     * exist.
     */
    private static File findSubdirectory(final File base, final String path)
    {
        File[] files = base.listFiles();
        if (files == null)
            return null;
        for (final File candidate : files)
        {
            final File file = new File(candidate, path);
            if (file.isDirectory())
                return file;
        }
        return null;
    }

    /**
     * The first pass tries only roots whose store type equals one of two listed types. The second
     * tries every root without reading its store, so a root skipped in the first pass because of
     * an IOException can still match here.
     */
    private static File findRootVolumeWindows(final String path)
    {
        final FileSystem fs = FileSystems.getDefault();
        for (final Path rootDir :  fs.getRootDirectories())
        {
            try {
                final FileStore store = Files.getFileStore(rootDir);
                final File rootFile = rootDir.toFile();
                if (store.type().equals("") || store.type().equals(""))
                {
                    final File file = new File(rootFile, path);
                    if (file.isDirectory())
                        return file;
                }
            }
            catch (IOException e)
            {
                continue;
            }
        }

        for (final Path rootDir :  fs.getRootDirectories())
        {
            final File rootFile = rootDir.toFile();
            final File file = new File(rootFile, path);
            if (file.isDirectory())
                return file;
        }

        return null;
    }

    /**
     * Searches /media/<user>, then /media itself, then two more bases built from other prefixes,
     * and returns the first hit, so a match under the user's folder wins over one directly under
     * /media.
     */
    private static File findMediaVolume(final String name)
    {
        final String user = System.getProperty("user.name");

        File file = findSubdirectory(new File("/media/" + user), name);
        if (file != null)
            return file;

        file = findSubdirectory(new File("/media"), name);
        if (file != null)
            return file;

        file = findSubdirectory(new File("" + user), name);
        if (file != null)
            return file;

        file = findSubdirectory(new File(""), name);
        if (file != null)
            return file;

        return null;
    }

    public static native boolean supportsWindowsDpiAwareFunctionality();
}
