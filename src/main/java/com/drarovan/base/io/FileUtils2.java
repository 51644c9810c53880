package com.drarovan.base.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CacheFile;

/**
 * File and stream helpers: copying, moving, deleting, reading and writing whole files, and
 * splitting file names.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /**
     * The file at a relative path, with '/' between its parts, below root.
     */
    public static File resolve(File root, String path) {
        return root.toPath().resolve(path.replace('/', File.separatorChar)).normalize().toFile();
    }

    public static Path toPath(File file) {
        return file.toPath();
    }

    public static File getHomeDir() {
        return new File(System.getProperty("user.home"));
    }

    public static File getHomeDirectory() {
        return getHomeDir();
    }

    public static File getTempDirectory() {
        return new File(System.getProperty("java.io.tmpdir"));
    }

    /**
     * The executable of that name in one of the folders of the PATH variable, or null.
     */
    public static File findOnPath(String name) {
        final String path = System.getenv("PATH");
        if (path == null)
            return null;
        for (String dir : path.split(File.pathSeparator)) {
            for (String candidate : new String[] { name, name + ".exe" }) {
                final File file = new File(dir, candidate);
                if (file.isFile() && file.canExecute())
                    return file;
            }
        }
        return null;
    }

    /**
     * The key under which a file is indexed: its absolute path with "." and ".." taken out.
     */
    public static String getLookupKey(File file) {
        return file.getAbsoluteFile().toPath().normalize().toString();
    }

    /**
     * Whether ancestor is a folder that holds file, directly or further down.
     */
    public static boolean isAncestor(File ancestor, File file) {
        final Path a = ancestor.getAbsoluteFile().toPath().normalize();
        final Path f = file.getAbsoluteFile().toPath().normalize();
        return !a.equals(f) && f.startsWith(a);
    }

    /**
     * The path of file from dir, with '/' between its parts.
     */
    public static String getRelativePath(File dir, File file) {
        final Path d = dir.getAbsoluteFile().toPath().normalize();
        final Path f = file.getAbsoluteFile().toPath().normalize();
        return d.relativize(f).toString().replace(File.separatorChar, '/');
    }

    /**
     * Fails when the relative path leads out of dir.
     */
    public static void checkRelativePath(File dir, String path) throws IOException {
        final Path d = dir.getAbsoluteFile().toPath().normalize();
        if (new File(path).isAbsolute() || !d.resolve(path).normalize().startsWith(d))
            throw new IOException("Path " + path + " is outside of " + dir);
    }

    /**
     * The last part of a path with '/' or '\' between its parts.
     */
    public static String getFileName(String path) {
        final int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(i + 1);
    }

    public static String getName(String path) {
        return getFileName(path);
    }

    public static String getFileNameWithoutExtension(String path) {
        return removeExtension(getFileName(path));
    }

    private static int extensionIndex(String path) {
        final int dot = path.lastIndexOf('.');
        final int sep = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return dot > sep + 1 ? dot : -1;
    }

    /**
     * The path without its extension; "a/b.wav" gives "a/b".
     */
    public static String removeExtension(String path) {
        final int i = extensionIndex(path);
        return i < 0 ? path : path.substring(0, i);
    }

    public static String stripExtension(String path) {
        return removeExtension(path);
    }

    /**
     * The extension without its dot ("b.wav" gives "wav"), or "" when there is none.
     */
    public static String getExtension(String path) {
        final int i = extensionIndex(path);
        return i < 0 ? "" : path.substring(i + 1);
    }

    /**
     * The file name without its extension.
     */
    public static String getBaseName(String path) {
        return getFileNameWithoutExtension(path);
    }

    public static String getBaseName(File file) {
        return getBaseName(file.getName());
    }

    /** The referenced file's name without its extension (the location's getFileNameOnly). */
    public static String getBaseName(com.drarovan.flt.document.file.FileLocation location) {
        return location.getFileNameOnly();
    }

    public static String toFileName(String name) {
        return FileNameUtils.toFileName(name);
    }

    /**
     * A name for display made from a stored path: the file's name without its folders and
     * extension, underscores made spaces ("devices/Amp_2.bwdevice" gives "Amp 2").
     */
    public static String toDisplayName(String name) {
        return getFileNameWithoutExtension(name).replace('_', ' ').trim();
    }

    /**
     * The text with accents taken off its letters ("é" becomes "e").
     */
    public static String stripAccents(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
    }

    public static long length(File file) {
        return file.length();
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static byte[] readFully(InputStream stream) throws IOException {
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0)
                out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            stream.close();
        }
    }

    /**
     * Reads the reader to its end and closes it.
     */
    public static String readAll(Reader reader) throws IOException {
        try {
            final StringBuilder sb = new StringBuilder();
            final char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) > 0)
                sb.append(buffer, 0, n);
            return sb.toString();
        } finally {
            reader.close();
        }
    }

    public static String readString(Reader reader) throws IOException {
        return readAll(reader);
    }

    public static String readString(File file, String encoding) throws IOException {
        return new String(readBytes(file), Charset.forName(encoding));
    }

    public static String readText(File file) throws IOException {
        return readString(file, "UTF8");
    }

    public static List readLines(File file, String encoding) throws IOException {
        return Files.readAllLines(file.toPath(), Charset.forName(encoding));
    }

    public static List readLines(CacheFile file, String encoding) throws IOException {
        final Charset charset = Charset.forName(encoding);
        final String text = new String(readFully(file.openStream()), charset);
        return new ArrayList(Arrays.asList(text.replaceFirst("\r?\n\\z", "").split("\r?\n", -1)));
    }

    /** Writes the text in the encoding, with line ends in the format, and closes the stream. */
    public static void writeText(String text, OutputStream out, String encoding, LineFormat format) throws IOException {
        try (java.io.Writer writer = format.wrapWriter(new java.io.OutputStreamWriter(out, Charset.forName(encoding)))) {
            writer.write(text);
        }
    }

    public static void writeText(String text, File file, String encoding, LineFormat format) throws IOException {
        writeText(text, new FileOutputStream(file), encoding, format);
    }

    public static void writeString(String text, CacheFile file, String encoding, LineFormat format) throws IOException {
        writeText(text, file.newOutputStream(), encoding, format);
    }

    /** A new, empty folder in the temporary folder, its name starting with the prefix. */
    public static File createTempDirectory(String prefix) throws IOException {
        return Files.createTempDirectory(prefix).toFile();
    }

    /** The path with "." and ".." parts resolved and separators made uniform. */
    public static String normalize(String path) {
        return new File(path).toPath().normalize().toString();
    }

    public static void writeBytes(File file, byte[] data) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    public static void writeBytes(CacheFile file, byte[] data) throws IOException {
        try (OutputStream out = file.openOutputStream()) {
            out.write(data);
        }
    }

    public static boolean contentEquals(File a, File b) throws IOException {
        return a.length() == b.length() && Arrays.equals(readBytes(a), readBytes(b));
    }

    public static boolean contentEquals(CacheFile a, CacheFile b) throws IOException {
        return Arrays.equals(readFully(a.openStream()), readFully(b.openStream()));
    }

    /**
     * Skips exactly count bytes, or fails at the end of the stream.
     */
    public static void skipFully(InputStream stream, long count) throws IOException {
        long left = count;
        while (left > 0) {
            final long skipped = stream.skip(left);
            if (skipped > 0) {
                left -= skipped;
            } else if (stream.read() < 0) {
                throw new IOException("End of stream reached " + left + " bytes before the offset");
            } else {
                left--;
            }
        }
    }

    public static void seek(InputStream stream, long offset) throws IOException {
        skipFully(stream, offset);
    }

    public static void copyFile(File source, File target) throws CouldNotCopyFileException {
        try {
            final File parent = target.getAbsoluteFile().getParentFile();
            if (parent != null)
                parent.mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.COPY_ATTRIBUTES);
        } catch (IOException e) {
            throw new CouldNotCopyFileException(source, target, e);
        }
    }

    public static void copy(File source, File target) throws CouldNotCopyFileException {
        copyFile(source, target);
    }

    /**
     * Copies the folder with everything in it; an existing target is replaced first.
     */
    public static void copyDirectory(File source, File target)
            throws CouldNotCopyDirectoryException, CouldNotDeleteDirectoryException {
        if (target.exists())
            deleteDirectory(target);
        try {
            copyTree(source, target);
        } catch (IOException | CouldNotCopyFileException e) {
            throw new CouldNotCopyDirectoryException(source, target, e);
        }
    }

    private static void copyTree(File source, File target) throws IOException, CouldNotCopyFileException {
        if (source.isDirectory()) {
            if (!target.isDirectory() && !target.mkdirs())
                throw new IOException("Could not create " + target);
            final File[] children = source.listFiles();
            if (children != null)
                for (File child : children)
                    copyTree(child, new File(target, child.getName()));
        } else {
            copyFile(source, target);
        }
    }

    public static void deleteFile(File file) throws CouldNotDeleteFileException {
        if (file.exists() && !file.delete())
            throw new CouldNotDeleteFileException(file);
    }

    /**
     * Deletes the folder with everything in it; a missing folder is not an error.
     */
    public static void deleteDirectory(File dir) throws CouldNotDeleteDirectoryException {
        try {
            deleteRecursively(dir);
        } catch (CouldNotDeleteFileException e) {
            throw new CouldNotDeleteDirectoryException(dir);
        }
    }

    public static void deleteRecursively(File file)
            throws CouldNotDeleteDirectoryException, CouldNotDeleteFileException {
        if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
            final File[] children = file.listFiles();
            if (children != null)
                for (File child : children)
                    deleteRecursively(child);
            if (!file.delete())
                throw new CouldNotDeleteDirectoryException(file);
        } else {
            deleteFile(file);
        }
    }

    /**
     * Renames the file, or copies it and deletes the source when renaming is not possible.
     */
    public static void move(File source, File target)
            throws CouldNotCopyException, CouldNotDeleteDirectoryException, CouldNotDeleteFileException {
        try {
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return;
        } catch (IOException e) {
            // copied below
        }
        try {
            if (source.isDirectory())
                copyTree(source, target);
            else
                copyFile(source, target);
        } catch (IOException | CouldNotCopyFileException e) {
            throw new CouldNotCopyException(source, target, e);
        }
        deleteRecursively(source);
    }

    public static void moveDirectory(File source, File target)
            throws CouldNotCopyException, CouldNotDeleteDirectoryException, CouldNotDeleteFileException {
        move(source, target);
    }

    /**
     * The files under folder, in its subfolders too, that the filter accepts; an empty list when
     * folder is no folder.
     */
    public static List<File> listFiles(final File folder, final java.io.FileFilter filter) {
        final List<File> result = new ArrayList<>();
        final File[] children = folder != null ? folder.listFiles() : null;
        if (children == null) {
            return result;
        }
        Arrays.sort(children);
        for (final File child : children) {
            if (filter.accept(child)) {
                result.add(child);
            }
            if (child.isDirectory()) {
                result.addAll(listFiles(child, filter));
            }
        }
        return result;
    }

    /** A value as a label: rounded to two decimals, without trailing zeros ("0.5", "-1", "0.25"). */
    public static String formatValue(final double value) {
        String text = String.format(java.util.Locale.ROOT, "%.2f", value);
        if (text.indexOf('.') >= 0) {
            text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return "-0".equals(text) ? "0" : text;
    }
}
