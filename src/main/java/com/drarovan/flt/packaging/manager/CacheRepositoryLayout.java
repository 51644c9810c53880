package com.drarovan.flt.packaging.manager;

import com.drarovan.flt.packaging.core.Source;

import unnamed.CacheFile;

/**
 * The files of a package repository as the package builder writes them into a cache directory: the
 * list of packages and its checksum, and per package source its archive, checksum, file list,
 * index and updates. The names are those of {@link RepositoryLayout}.
 */
public class CacheRepositoryLayout {

    private final CacheFile directory;

    public CacheRepositoryLayout(CacheFile directory) {
        this.directory = directory;
    }

    /** The list of the repository's packages (RepositoryLayout.getIndexFile()). */
    public CacheFile getInfoFile() {
        return directory.resolve("index.txt");
    }

    public CacheFile getInfoChecksumFile() {
        return directory.resolve("index.txt.md5");
    }

    public CacheFile getPackageFile(Source source) {
        return directory.resolve("packages/" + archiveName(source));
    }

    public CacheFile getPackageChecksumFile(Source source) {
        return directory.resolve("packages/" + archiveName(source) + ".md5");
    }

    /** The gzip-compressed list of the files in the package archive. */
    public CacheFile getFileListFile(Source source) {
        return directory.resolve("packages/" + archiveName(source) + ".files.gz");
    }

    /** The index of the package archive's entries. */
    public CacheFile getIndexFile(Source source) {
        return directory.resolve("packages/" + archiveName(source) + ".index");
    }

    public CacheFile getUpdateListFile(Source source) {
        return directory.resolve("updates/" + baseName(source) + ".txt");
    }

    /** The update from the source's version to the given one. */
    public CacheFile getUpdateFile(Source source, int version) {
        return directory.resolve("updates/" + baseName(source) + "/" + baseName(source) + "-" + source.getVersion() + "-"
            + version + ".zip");
    }

    public CacheFile getUpdateChecksumFile(Source source, int version) {
        return directory.resolve("updates/" + baseName(source) + "/" + baseName(source) + "-" + source.getVersion() + "-"
            + version + ".zip.md5");
    }

    private static String baseName(Source source) {
        return source.getId().replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    private static String archiveName(Source source) {
        return baseName(source) + "-" + source.getVersion() + ".zip";
    }
}
