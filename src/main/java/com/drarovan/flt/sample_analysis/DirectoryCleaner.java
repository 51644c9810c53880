/*
 * A FileVisitor that deletes every regular file it visits and each directory once its contents
 * have been visited, so walking a directory removes the tree. With countBytes set, each deleted
 * file's size is subtracted from the cleaner's cacheSize. Files that fail to be visited are
 * skipped and the walk continues. The interface is implemented raw, so the Object-typed callbacks
 * cast to Path and forward to the typed helpers.
 */
package com.drarovan.flt.sample_analysis;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

class DirectoryCleaner implements FileVisitor
{
    DirectoryCleaner(CacheCleaner cleaner, boolean countBytes)
    {
        this.cleaner = cleaner;
        this.countBytes = countBytes;
    }

    public final FileVisitResult continueVisit(Path dir, BasicFileAttributes attrs)
    {
        return FileVisitResult.CONTINUE;
    }

    public final FileVisitResult deleteFile(Path file, BasicFileAttributes attrs) throws IOException
    {
        long fileSize = 0;
        if (countBytes)
        {
            // The size is read before the delete because it cannot be read afterwards, and it is
            // subtracted only once the delete has succeeded.
            fileSize = Files.size(file);
        }
        Files.delete(file);
        if (countBytes)
        {
            cleaner.cacheSize -= fileSize;
        }
        return FileVisitResult.CONTINUE;
    }

    public final FileVisitResult continueOnError(Path dir, IOException e)
    {
        return FileVisitResult.CONTINUE;
    }

    /**
     * Deletes the directory even when exc reports an error from its traversal; Files.delete throws
     * if a skipped file left it non-empty, and that exception ends the walk.
     */
    public final FileVisitResult deleteOnError(Path dir, IOException e) throws IOException
    {
        Files.delete(dir);
        return FileVisitResult.CONTINUE;
    }

    public FileVisitResult postVisitDirectory(Object dir, IOException exc) throws IOException
    {
        return deleteOnError((Path)dir, exc);
    }

    public FileVisitResult visitFileFailed(Object file, IOException exc)
    {
        return continueOnError((Path)file, exc);
    }

    public FileVisitResult visitFile(Object file, BasicFileAttributes attrs) throws IOException
    {
        return deleteFile((Path)file, attrs);
    }

    public FileVisitResult preVisitDirectory(Object dir, BasicFileAttributes attrs)
    {
        return continueVisit((Path)dir, attrs);
    }

    final boolean countBytes;
    final CacheCleaner cleaner;
}
