/*
 * Holds the process-wide module registry and the include settings. initialize() is meant to run
 * once. It sets up the registry and installs the checks, cache and test modules before recording
 * the version tag. getProject() falls back to initializing with a random version if initialize()
 * was skipped. The settings are read once at class load from the nitro.include system property.
 */
package unnamed;

import java.util.UUID;

public final class NitroRuntime
{
    public static synchronized void initialize(String version, ModuleRegistry project)
    {
        assert AssertUtil.check(NitroRuntime.project == null);
        assert AssertUtil.check(version != null);

        // A null registry argument gets a fresh registry.
        NitroRuntime.project = project != null ? project : new ModuleRegistry();

        Checks.install(NitroRuntime.project);
        NitroCacheModule.register(NitroRuntime.project);
        NitroTestModule.install(NitroRuntime.project);

        ProgramCache.setVersionTag(version);
    }

    public static synchronized ModuleRegistry getProject()
    {
        assert AssertUtil.check(project != null);
        if (project == null)
        {
            logger.warn("Nitro project has not been initialized, initializing with random version which will result in invalidating the cache.");
            // The version is random for each run, so the cache is treated as stale, as the warning
            // says.
            initialize(randomVersion, null);
        }
        return project;
    }

    public static IncludeSettings getSettings()
    {
        return settings;
    }

    private static final IncludeSettings settings;
    private static final String randomVersion = UUID.randomUUID().toString();
    private static ModuleRegistry project = null;
    private final static Logger logger = Logger.forName("nitro");

    static
    {
        // Class loading fails if the property is missing or names no usable cache path.
        final String workspacePath = System.getProperty("nitro.include");
        if (workspacePath == null)
        {
            throw new IllegalStateException("nitro.include not set");
        }
        final CacheFile dir = CacheFile.forPath(workspacePath);

        if (dir == null)
        {
            throw new IllegalStateException();
        }
        settings = dir.toSettings();
    }
}
