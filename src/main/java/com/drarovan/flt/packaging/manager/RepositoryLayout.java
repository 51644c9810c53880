package com.drarovan.flt.packaging.manager;

import com.drarovan.flt.packaging.core.InfoFiles;
import com.drarovan.flt.packaging.core.InvalidInfoFileException;
import com.drarovan.flt.packaging.core.InvalidPackageIdException;
import com.drarovan.flt.packaging.core.Mask;
import com.drarovan.flt.packaging.core.PackageFiles;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.core.Source;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CacheFile;
import unnamed.FilePath;

/**
 * Where a package repository keeps its files: the index of its packages (one entry a line, as
 * {@link com.drarovan.flt.packaging.core.Mask} writes it) and its checksum; per package version its
 * archive, checksum, file list, archive index, metadata and preview; per package the list of its
 * updates and a folder of update archives. The package writer reaches them by a package's source,
 * the rollback by its id; both name the same files.
 */
public class RepositoryLayout {

    private final CacheFile root;

    public RepositoryLayout(FilePath root) {
        this.root = CacheFile.fromFile(root.toFile());
    }

    /** The layout of a repository folder, local or on a server. */
    public RepositoryLayout(CacheFile root) {
        this.root = root;
    }

    public FilePath getIndexFile() {
        return FilePath.of(root.resolve("index.txt").getFile());
    }

    public FilePath getPackageFile(PackageId id) {
        return FilePath.of(root.resolve("packages/" + PackageFiles.getArchiveName(id)).getFile());
    }

    public FilePath getChecksumFile(PackageId id) {
        return FilePath.of(root.resolve("packages/" + PackageFiles.getArchiveName(id) + ".md5").getFile());
    }

    public FilePath getMetadataFile(PackageId id) {
        return FilePath.of(root.resolve("metadata/" + PackageFiles.getBaseName(id) + "-" + id.getVersion() + ".json").getFile());
    }

    public FilePath getPreviewFile(PackageId id) {
        return FilePath.of(root.resolve("previews/" + PackageFiles.getBaseName(id) + "-" + id.getVersion() + ".png").getFile());
    }

    /** Lists the updates of all versions of the package, one a line ("1-2"). */
    public FilePath getUpdateListFile(PackageId id) {
        return FilePath.of(root.resolve("updates/" + PackageFiles.getBaseName(id) + ".txt").getFile());
    }

    /** Holds the update archives of the package, named "...-version.zip" with their ".md5". */
    public FilePath getUpdateDirectory(PackageId id) {
        return FilePath.of(root.resolve("updates/" + PackageFiles.getBaseName(id)).getFile());
    }

    /** The index of the repository's packages (getIndexFile()). */
    public CacheFile getInfoFile() {
        return root.resolve("index.txt");
    }

    public CacheFile getInfoChecksumFile() {
        return root.resolve("index.txt.md5");
    }

    public CacheFile getPackageFile(Source source) {
        return root.resolve("packages/" + PackageFiles.getArchiveName(idOf(source)));
    }

    public CacheFile getPackageChecksumFile(Source source) {
        return root.resolve("packages/" + PackageFiles.getArchiveName(idOf(source)) + ".md5");
    }

    /** The gzip-compressed list of the files in the package archive. */
    public CacheFile getFileListFile(Source source) {
        return root.resolve("packages/" + PackageFiles.getArchiveName(idOf(source)) + ".files.gz");
    }

    /** The index of the package archive's entries. */
    public CacheFile getIndexFile(Source source) {
        return root.resolve("packages/" + PackageFiles.getArchiveName(idOf(source)) + ".index");
    }

    public CacheFile getUpdateListFile(Source source) {
        return root.resolve("updates/" + PackageFiles.getBaseName(idOf(source)) + ".txt");
    }

    /** The update from the source's version to the given one. */
    public CacheFile getUpdateFile(Source source, int version) {
        final PackageId id = idOf(source);
        return root.resolve("updates/" + PackageFiles.getBaseName(id) + "/" + PackageFiles.getBaseName(id) + "-"
            + source.getVersion() + "-" + version + ".zip");
    }

    public CacheFile getUpdateChecksumFile(Source source, int version) {
        final CacheFile update = getUpdateFile(source, version);
        return update.getSibling(update.getName() + ".md5");
    }

    /**
     * The archives of the packages that the index lists, by package id, in the index's order; none
     * when there is no index.
     */
    public Map getPackageFiles() throws IOException {
        final Map files = new LinkedHashMap();
        final List entries = new ArrayList();
        try {
            InfoFiles.load(getInfoFile(), entries);
        } catch (FileNotFoundException | NoSuchFileException e) {
            return files;
        } catch (InvalidInfoFileException e) {
            throw new IOException(e.getMessage(), e);
        }
        for (Object entry : entries) {
            final PackageId id = idOf(((Mask) entry).getSource());
            files.put(id, root.resolve("packages/" + PackageFiles.getArchiveName(id)));
        }
        return files;
    }

    /** A source's package id; the builder refuses a source whose id is no "vendor/name". */
    private static PackageId idOf(Source source) {
        try {
            return PackageId.of(source);
        } catch (InvalidPackageIdException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
