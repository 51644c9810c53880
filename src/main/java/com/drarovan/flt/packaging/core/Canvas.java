package com.drarovan.flt.packaging.core;

import java.util.Collections;
import java.util.List;

import unnamed.CacheFile;

/**
 * A built package with content: its entry, its folder with one folder per content type, and
 * the files it holds.
 */
public class Canvas extends Font {
    private final CacheFile folder;
    private final List files;

    public Canvas(final ContentPackage entry, final CacheFile folder, final List files) {
        super(entry);
        this.folder = folder;
        this.files = files;
    }

    public Source getSource() {
        return this.getInfo().getSource();
    }

    public ContentPackage getPackageEntry() {
        return (ContentPackage) this.getInfo();
    }

    public CacheFile getContentDirectory() {
        return this.folder;
    }

    public CacheFile getTypeDirectory(final ContentType type) {
        return this.folder.resolve(type.getFolderName());
    }

    /**
     * The files of the package, as {@link ContentReference}s.
     */
    public List getFiles() {
        return Collections.unmodifiableList(this.files);
    }
}
