package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * A path in the local file system.
 */
public final class FilePath {

    private final Path path;

    private FilePath(Path path) {
        this.path = path;
    }

    public static FilePath of(File file) {
        return new FilePath(file.toPath());
    }

    public static FilePath of(String path) {
        return new FilePath(Path.of(path));
    }

    public static FilePath fromFile(File file) {
        return of(file);
    }

    public static FilePath createTempDirectory() throws IOException {
        return new FilePath(Files.createTempDirectory("drarovan"));
    }

    public FilePath resolve(String name) {
        return new FilePath(path.resolve(name));
    }

    public String getName() {
        return path.getFileName().toString();
    }

    public File toFile() {
        return path.toFile();
    }

    public ResourceLocation toResourceLocation() {
        return new ResourceLocation(path.toUri().toString());
    }

    public boolean exists() {
        return Files.exists(path);
    }

    /** Deletes the file; a missing file is left as it is. Whether a file was deleted. */
    public boolean delete() throws IOException {
        return Files.deleteIfExists(path);
    }

    /** The files in this directory, or none when it is not one. */
    public List listFiles() throws IOException {
        final List files = new ArrayList();
        if (Files.isDirectory(path)) {
            try (Stream<Path> children = Files.list(path)) {
                children.forEach(child -> files.add(new FilePath(child)));
            }
        }
        return files;
    }

    /** Copies this file to the target, replacing it, and creates the target's directory. */
    public void copyTo(FilePath target) throws IOException {
        if (target.path.getParent() != null) {
            Files.createDirectories(target.path.getParent());
        }
        Files.copy(path, target.path, StandardCopyOption.REPLACE_EXISTING);
    }

    /** Writes this file's bytes into the target file. */
    public void copyContentsTo(FilePath target) throws IOException {
        Files.write(target.path, Files.readAllBytes(path));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilePath && ((FilePath) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
