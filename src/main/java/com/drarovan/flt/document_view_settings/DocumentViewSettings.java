package com.drarovan.flt.document_view_settings;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

/**
 * How a document's view was left: named values kept in a "view-settings" file beside the
 * document, or in the user's settings folder for a document that has no folder of its own.
 */
public class DocumentViewSettings {

    private static final DocumentViewSettings DEFAULT = new DocumentViewSettings(new Properties());

    private final Properties values;

    private DocumentViewSettings(final Properties values) {
        this.values = values;
    }

    /** The shared settings of a view that was never saved; they are not to be changed. */
    public static DocumentViewSettings getDefault() {
        return DEFAULT;
    }

    /** New settings with every value at its default. */
    public static DocumentViewSettings createDefault() {
        return new DocumentViewSettings(new Properties());
    }

    /** The settings saved in file; defaults when the file is missing or can't be read. */
    public static DocumentViewSettings load(final File file) {
        final Properties values = new Properties();
        if (file != null && file.isFile()) {
            try (InputStream in = Files.newInputStream(file.toPath())) {
                values.load(in);
            } catch (IOException e) {
                values.clear();
            }
        }
        return new DocumentViewSettings(values);
    }

    /** Where the view settings of document are kept. */
    public static File getSettingsFile(final ProjectDocument document) {
        final File folder = new File(System.getProperty("user.home"), ".view-settings");
        return new File(folder, Integer.toHexString(String.valueOf(document.getFileInfo()).hashCode()));
    }
}
