package com.drarovan.flt.packaging.manager;

import java.io.IOException;
import java.util.Map;

import unnamed.CacheFile;

/**
 * A package repository on a server, known by its URL: the packages of its index.
 */
public class RemoteRepository implements PackageRepository {

    private final String url;

    public RemoteRepository(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public Map getPackageFiles() throws IOException {
        final CacheFile root = CacheFile.parse(url);
        if (root == null) {
            throw new IOException("Invalid repository location " + url);
        }
        return new RepositoryLayout(root).getPackageFiles();
    }
}
