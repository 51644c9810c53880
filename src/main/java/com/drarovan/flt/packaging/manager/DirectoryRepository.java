package com.drarovan.flt.packaging.manager;

import com.drarovan.flt.packaging.core.PackageException;
import com.drarovan.flt.packaging.core.PackageFile;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import unnamed.Assert;
import unnamed.CacheFile;

/**
 * A package repository in a local folder, such as a packs folder or the folder of a package file:
 * the packages of the repository index it holds, and the package files lying in it.
 */
public class DirectoryRepository implements PackageRepository {

    private final File directory;

    public DirectoryRepository(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }

    @Override
    public Map getPackageFiles() throws IOException {
        final Map files = new RepositoryLayout(CacheFile.fromFile(directory)).getPackageFiles();
        final File[] children = directory.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            if (children[i].isFile() && children[i].getName().endsWith(".bwpackage")) {
                try {
                    files.put(PackageFile.open(children[i]).getId(), CacheFile.fromFile(children[i]));
                } catch (PackageException | IOException e) {
                    Assert.log.warn("Not a package file: " + children[i], e);
                }
            }
        }
        return files;
    }
}
