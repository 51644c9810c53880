package com.drarovan.flt.packaging.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.CacheFile;
import unnamed.ProjectFileKind;
import unnamed.TemplateFileKind;

/**
 * A template: a folder, or a zip of one, that holds the template's document, the files it uses
 * and the text file {@value #INFO_NAME} with its "name=" and "info=" lines.
 */
public class TemplateFile {
    public static final String INFO_NAME = "template.info";

    private final CacheFile folder;
    private final String name;

    private TemplateFile(final CacheFile folder, final String name) {
        this.folder = folder;
        this.name = name;
    }

    /**
     * Opens a template folder, or unpacks a packed template into a temporary folder.
     */
    public static TemplateFile open(final CacheFile file)
        throws IOException
    {
        // The template's own name: its file's name without the template extension, also when it is
        // unpacked into a temporary folder.
        final String name = file.getName().replaceFirst("\\." + TemplateFileKind.getDefault().getExtension() + "$", "");
        if (file.isDirectory()) {
            return new TemplateFile(file, name);
        }
        final CacheFile folder = CacheFile.createTempFolder("template-");
        try (ZipInputStream zip = new ZipInputStream(file.openStream())) {
            final byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (entry.isDirectory() || entry.getName().contains("..")
                    || Paths.get(entry.getName()).getRoot() != null) {
                    continue;
                }
                try (OutputStream out = folder.resolve(entry.getName()).newOutputStream()) {
                    for (int count = zip.read(buffer); count >= 0; count = zip.read(buffer)) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        }
        return new TemplateFile(folder, name);
    }

    public CacheFile getFolder() {
        return this.folder;
    }

    /**
     * The template's document: the first project file of the folder (the program saves a template
     * as "template.bwproject", beside the files the project uses).
     */
    public CacheFile getDocumentFile()
        throws IOException
    {
        final List<CacheFile> entries = this.folder.listFiles();
        for (int i = 0; i < entries.size(); i++) {
            final CacheFile entry = entries.get(i);
            if (!entry.isDirectory() && entry.getName().endsWith("." + ProjectFileKind.getDefault().getExtension())
                && !entry.getName().startsWith(".")) {
                return entry;
            }
        }
        throw new IOException("Template " + this.folder + " holds no document");
    }

    public TemplateInfo getInfo()
        throws IOException
    {
        String name = this.name;
        String info = "";
        final CacheFile infoFile = this.folder.resolve(INFO_NAME);
        if (infoFile.exists()) {
            try (InputStream stream = infoFile.openStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (line.startsWith("name=")) {
                        name = line.substring("name=".length());
                    } else if (line.startsWith("info=")) {
                        info = line.substring("info=".length());
                    }
                }
            }
        }
        return new TemplateInfo(name, info);
    }
}
