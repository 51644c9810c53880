/*
 * Picks the per-user data folder from the operating system name and environment, and reads or
 * writes a whole text file as lines in a named charset; the write mode decides between replacing
 * the file and adding to its end.
 */
package com.drarovan.base.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import unnamed.FilePath;

/**
 * File helpers for the command line tools.
 */
public final class IoUtils {

    private IoUtils() {
    }

    /** The per-user data directory of the application. */
    public static File getDataDirectory() {
        final String home = System.getProperty("user.home");
        // A missing os.name counts as empty, so neither prefix matches and the folder in the home
        // directory is used.
        final String os = System.getProperty("os.name", "").toLowerCase();
        if (os.startsWith("mac")) {
            return new File(home, "Library/Application Support/Acme/Acme Studio");
        }
        if (os.startsWith("windows") && System.getenv("LOCALAPPDATA") != null) {
            return new File(System.getenv("LOCALAPPDATA"), "Acme Studio");
        }
        return new File(home, ".AcmeStudio");
    }

    public static List readLines(FilePath file, String encoding) throws IOException {
        // The lines are copied into a new ArrayList; an unknown charset name throws before
        // anything is read.
        return new ArrayList(Files.readAllLines(file.toFile().toPath(), Charset.forName(encoding)));
    }

    public static void writeLines(List lines, FilePath file, String encoding, WriteMode mode) throws IOException {
        // Each element must be a CharSequence, and each line is followed by the platform
        // separator; APPEND creates or extends the file, and other modes create or truncate it.
        Files.write(file.toFile().toPath(), (List<String>) lines, Charset.forName(encoding),
                mode == WriteMode.APPEND
                        ? new StandardOpenOption[]{StandardOpenOption.CREATE, StandardOpenOption.APPEND}
                        : new StandardOpenOption[]{StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING, StandardOpenOption.WRITE});
    }
}
