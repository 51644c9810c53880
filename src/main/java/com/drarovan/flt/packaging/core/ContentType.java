package com.drarovan.flt.packaging.core;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.CacheFile;
import unnamed.FileType2;

/**
 * The kinds of content a package holds, each in a folder of its own and of its own file types (by
 * the name of the type, its first extension).
 */
public enum ContentType {
    CLIPS("clips", true, "bwclip"),
    DEVICES("devices", false, "bwdevice"),
    MULTI_SAMPLES("multisamples", true, "multisample"),
    PRESETS("presets", false, "bwpreset"),
    SAMPLES("samples", true, "wav", "aif", "aiff", "flac", "mp3", "ogg"),
    TEMPLATES("templates", false, "bwtemplate");

    private final String folderName;
    private final boolean fileRefContent;
    private final List fileTypes;

    ContentType(final String folderName, final boolean fileRefContent, final String... fileTypes) {
        this.folderName = folderName;
        this.fileRefContent = fileRefContent;
        this.fileTypes = Arrays.asList(fileTypes);
    }

    public String getName() {
        return this.folderName;
    }

    public String getFolderName() {
        return this.folderName;
    }

    /**
     * True for content that documents refer to by file, such as samples.
     */
    public boolean isFileRefContentType() {
        return this.fileRefContent;
    }

    public boolean accepts(final FileType2 fileType) {
        return fileType != null && this.fileTypes.contains(fileType.getName().toLowerCase(Locale.ROOT));
    }

    /**
     * Checks that the file can be packaged as this content.
     */
    public void validate(final CacheFile file, final FileType2 fileType)
        throws IOException
    {
        if (!this.accepts(fileType)) {
            throw new IOException("File " + file + " is no " + this.folderName + " content");
        }
        if (!file.exists()) {
            throw new IOException("File " + file + " does not exist");
        }
    }

    /**
     * The content type of files of the type, or null.
     */
    public static ContentType forFileType(final FileType2 fileType) {
        for (final ContentType type : values()) {
            if (type.accepts(fileType)) {
                return type;
            }
        }
        return null;
    }
}
