package com.drarovan.flt.packaging.manager;

/**
 * A package repository on a server, known by its URL.
 */
public class RemoteRepository implements PackageRepository {

    private final String url;

    public RemoteRepository(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
