package com.drarovan.flt.packaging.manager;

import com.drarovan.flt.packaging.core.PackageFiles;
import com.drarovan.flt.packaging.core.PackageId;

import unnamed.FilePath;

/**
 * Where a package repository keeps its files: the index, and per package its archive, checksum,
 * metadata, preview and updates.
 */
public class RepositoryLayout {

    private final FilePath root;

    public RepositoryLayout(FilePath root) {
        this.root = root;
    }

    public FilePath getIndexFile() {
        return root.resolve("index.txt");
    }

    public FilePath getPackageFile(PackageId id) {
        return root.resolve("packages").resolve(PackageFiles.getArchiveName(id));
    }

    public FilePath getChecksumFile(PackageId id) {
        return root.resolve("packages").resolve(PackageFiles.getArchiveName(id) + ".md5");
    }

    public FilePath getMetadataFile(PackageId id) {
        return root.resolve("metadata").resolve(PackageFiles.getBaseName(id) + "-" + id.getVersion() + ".json");
    }

    public FilePath getPreviewFile(PackageId id) {
        return root.resolve("previews").resolve(PackageFiles.getBaseName(id) + "-" + id.getVersion() + ".png");
    }

    /** Lists the updates of all versions of the package, one a line. */
    public FilePath getUpdateListFile(PackageId id) {
        return root.resolve("updates").resolve(PackageFiles.getBaseName(id) + ".txt");
    }

    /** Holds the update archives of the package, named "...-version.zip" with their ".md5". */
    public FilePath getUpdateDirectory(PackageId id) {
        return root.resolve("updates").resolve(PackageFiles.getBaseName(id));
    }
}
