/*
 * Checks that a failed analysis in AnalysisCache does not leave the file claimed: a second call,
 * made from another thread, fails with an IOException instead of waiting.
 */
package com.drarovan.flt.sample_analysis;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.flt.document.file.LocalFileLocation;
import unnamed.Store;

class AnalysisCacheTest
{
    @TempDir
    Path dir;

    @Test
    void aFailedAnalysisLeavesTheFileFreeForTheNextCaller() throws Exception
    {
        final File wav = Files.writeString(dir.resolve("clicks.wav"), "audio").toFile();
        final Store store = new Store() { };
        final AnalysisCache cache = new AnalysisCache(() -> false, dir.resolve("cache").toFile(), file -> new byte[] { 1, 2, 3 },
            store, store, wav);
        // A file where the analysis directory goes: the analysis cannot be created.
        Files.writeString(cache.resolveCacheFile(unnamed.ByteEncoder.encode(new byte[] { 1, 2, 3 }), null).toPath(), "");

        assertThrows(IOException.class, () -> cache.getOrAnalyze(new LocalFileLocation(wav)));
        // The second call runs on another thread with a 10 second limit, so blocking would end in
        // a TimeoutException and fail the check; the CompletionException makes get report the
        // IOException as its cause.
        final ExecutionException second = assertThrows(ExecutionException.class, () -> CompletableFuture.supplyAsync(() -> {
            try {
                return cache.getOrAnalyze(new LocalFileLocation(wav));
            } catch (IOException e) {
                throw new java.util.concurrent.CompletionException(e);
            }
        }).get(10, TimeUnit.SECONDS));
        assertTrue(second.getCause() instanceof IOException, String.valueOf(second.getCause()));
    }
}
