package com.drarovan.flt.packaging.core;

/**
 * Identifies a file published in a package, as documents refer to it.
 */
public class PackagedFileId extends ContentReference {

    public PackagedFileId(final Source source, final ContentType type, final String path) {
        super(source, type, path);
    }

    public static PackagedFileId parse(final String text)
        throws InvalidPackagedFileIdException
    {
        final ContentReference reference = ContentReference.parse(text);
        return new PackagedFileId(reference.getSource(), reference.getContentType(), reference.getPath());
    }

    /**
     * The file's name, the last part of its path.
     */
    public String getFileName() {
        final String path = this.getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
