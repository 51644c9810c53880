package com.drarovan.flt.packaging.builder;

import com.drarovan.flt.packaging.core.ContentType;
import com.drarovan.flt.packaging.core.PackagedFileId;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheFile;

/**
 * One file of a package source: where it is, where its built form goes, its checksum, how it
 * changed since the last build, and the errors found in it.
 */
public class PackageEntry {
    private final PackageBuilder builder;
    private final ContentType contentType;
    private final String name;
    private final CacheFile sourceFile;
    private final EntryState state;
    private final byte[] checksum;
    private final List errors = new ArrayList();

    PackageEntry(final PackageBuilder builder, final ContentType contentType, final String name,
        final CacheFile sourceFile, final EntryState state, final byte[] checksum)
    {
        this.builder = builder;
        this.contentType = contentType;
        this.name = name;
        this.sourceFile = sourceFile;
        this.state = state;
        this.checksum = checksum;
    }

    public ContentType getContentType() {
        return this.contentType;
    }

    public String getName() {
        return this.name;
    }

    public CacheFile getSourceFile() {
        return this.sourceFile;
    }

    /**
     * Where the built form of the file goes in the package folder.
     */
    public CacheFile getTargetFile() {
        return this.builder.getPackageFolder().resolve(this.contentType.getFolderName() + "/" + this.name);
    }

    /**
     * The file as it goes into the package.
     */
    public CacheFile getOutputFile() {
        return this.getTargetFile();
    }

    public byte[] getChecksum() {
        return this.checksum;
    }

    public EntryState getState() {
        return this.state;
    }

    public boolean isChanged() {
        return this.state != EntryState.NOT_CHANGED;
    }

    public List getErrors() {
        return this.errors;
    }

    public void addError(final String message) {
        this.errors.add(message);
    }

    public PackagedFileId getPackagedFileId() {
        return new PackagedFileId(this.builder.getSource(), this.contentType, this.name);
    }
}
