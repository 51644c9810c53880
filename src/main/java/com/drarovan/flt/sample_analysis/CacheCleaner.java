package com.drarovan.flt.sample_analysis;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import unnamed.Checks;

/**
 * One run of the cache cleaner: after a delay it deletes the analysis directories that were not
 * used for longer than the maximum age and that no one holds, and counts the bytes left in the
 * cache. The cache starts at most one cleaner at a time.
 */
class CacheCleaner implements Runnable
{
    CacheCleaner(AnalysisCache cache, long delay, boolean enabled, long maxAge)
    {
        this.cache = cache;
        this.delay = delay;
        this.enabled = enabled;
        this.maxAge = maxAge;
    }

    void start()
    {
        cache.cleanupPool.execute(this);
    }

    @Override
    public void run()
    {
        try
        {
            if (delay > 0)
                Thread.sleep(delay);
            cacheSize = sizeOf(cache.getDirectory().toPath());
            final File[] entries = cache.getDirectory().listFiles(File::isDirectory);
            if (enabled && entries != null)
            {
                final long oldest = System.currentTimeMillis() - maxAge;
                for (final File entry : entries)
                {
                    if (entry.lastModified() < oldest && cache.tryAcquireLock(entry.getName()))
                    {
                        try
                        {
                            Files.walkFileTree(entry.toPath(), new DirectoryCleaner(this, true));
                        }
                        catch (IOException e)
                        {
                            Checks.LOG.warn("Could not delete analysis " + entry, e);
                        }
                        finally
                        {
                            cache.releaseLock(entry.getName());
                        }
                    }
                }
            }
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        finally
        {
            cache.clearCleanupPending();
        }
    }

    private static long sizeOf(Path dir)
    {
        try (Stream<Path> files = Files.walk(dir))
        {
            return files.filter(Files::isRegularFile).mapToLong(file -> file.toFile().length()).sum();
        }
        catch (IOException | RuntimeException e)
        {
            return 0;
        }
    }

    /** The bytes the cache holds; DirectoryCleaner takes off what it deletes. */
    long cacheSize;

    private final AnalysisCache cache;
    private final long delay;
    private final boolean enabled;
    private final long maxAge;
}
