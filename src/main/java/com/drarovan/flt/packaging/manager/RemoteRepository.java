package com.drarovan.flt.packaging.manager;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import unnamed.CacheFile;

/**
 * A package repository known by its URL: the packages of its index. The product's online
 * repository is a server outside this program and is not contacted here (it offers no packages);
 * a location on this machine, as the package_repository setting may name, is read.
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
        return root.getFile() != null ? new RepositoryLayout(root).getPackageFiles() : Collections.EMPTY_MAP;
    }
}
