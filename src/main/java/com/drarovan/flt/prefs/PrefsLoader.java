/*
 * Reads a preferences file: it parses the file in the preferences format and resolves the root's
 * token against a registry holding the prefs module. Only the preferences class may read the root
 * into the result. I/O and serialization failures pass through unchanged, and any other exception
 * becomes an IOException naming the file.
 */
package com.drarovan.flt.prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;

import unnamed.Assert;
import unnamed.DocumentRewriter;
import unnamed.ModuleClass;
import unnamed.ModuleRegistry;

/**
 * Reads preferences files, which are documents of the preferences module, in the format the
 * preferences are saved in ({@link Preferences#FORMAT}).
 */
public final class PrefsLoader {

    private static final PrefsLoader INSTANCE = new PrefsLoader();

    private final ModuleRegistry registry = new ModuleRegistry();

    private PrefsLoader() {
        // Registers the prefs module so the registry can resolve the token of preferences
        // documents.
        PrefsModule.register(registry);
    }

    public static PrefsLoader instance() {
        return INSTANCE;
    }

    /** The preferences object the file holds. */
    public Object load(File file) throws IOException, SerializationException {
        assert Assert.check(file != null);
        // The stream and the parsed document are both closed when reading ends, including on
        // failure.
        try (InputStream stream = new FileInputStream(file); Document2 document = Preferences.FORMAT.read(stream)) {
            final DocumentRewriter root = DocumentRewriter.fromDocument(document);
            final ModuleClass type = registry.resolveClass(root.getToken());
            if (!(type instanceof PrefsModule.PreferencesClass))
                throw new UnexpectedObjectTypeException(PrefsModule.PREFERENCES, type.getLabel());
            return ((PrefsModule.PreferencesClass) type).read(root);
        } catch (IOException | SerializationException e) {
            // Rethrown as they are, so callers see their own type rather than the wrapping
            // IOException below.
            throw e;
        } catch (Exception e) {
            throw new IOException("Could not read preferences from " + file, e);
        }
    }
}
