package com.drarovan.flt.prefs;

import java.io.File;
import java.io.IOException;

import com.drarovan.base.serial.SerializationException;

import unnamed.Assert;
import unnamed.CacheFile;
import unnamed.ModuleRegistry;

/**
 * Reads preferences files, which are documents of the preferences module.
 */
public final class PrefsLoader {

    private static final PrefsLoader INSTANCE = new PrefsLoader();

    private final ModuleRegistry registry = new ModuleRegistry();

    private PrefsLoader() {
        PrefsModule.register(registry);
    }

    public static PrefsLoader instance() {
        return INSTANCE;
    }

    /** The preferences object the file holds. */
    public Object load(File file) throws IOException, SerializationException {
        assert Assert.check(file != null);
        try {
            return registry.read(CacheFile.fromFile(file), null);
        } catch (IOException | SerializationException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Could not read preferences from " + file, e);
        }
    }
}
