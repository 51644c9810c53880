package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The controller scripts the application can run: the built-in ones and those in the user's
 * search paths, found by {@link #scan()} and each read for the controller it defines, beside the
 * drivers the application registers itself (its Java extensions). Scripts are written against the
 * API of the given version, whose files are at the API location.
 */
public class ControllerScriptRegistry {

    private final File workDir;
    private final ResourceLocation apiLocation;
    private final Object settings;
    private final String apiVersion;
    private final Owner2 owner;
    private final Timer timer;
    private final List<FilePath> searchPaths = new ArrayList<>();
    private FilePath builtInPath;
    private final List<FilePath> scripts = new ArrayList<>();

    public ControllerScriptRegistry(File workDir, ResourceLocation apiLocation, Object settings, String apiVersion, Owner2 owner,
        Timer timer) {
        this.workDir = workDir;
        this.apiLocation = apiLocation;
        this.settings = settings;
        this.apiVersion = apiVersion;
        this.owner = owner;
        this.timer = timer;
    }

    public void addSearchPath(FilePath path, boolean writable) {
        assert Assert.check(path != null);
        searchPaths.add(path);
    }

    public void setBuiltInPath(FilePath path) {
        builtInPath = path;
    }

    /**
     * Finds the scripts again, the built-in ones first, and reads each one's definition; missing
     * folders are skipped, and a script that fails is reported with the line and column of its
     * error and left out.
     */
    public void scan() {
        scripts.clear();
        drivers.removeIf(driver -> driver instanceof ScriptDefinition);
        definitions.removeIf(definition -> definition.getFile() != null);
        final List<FilePath> paths = new ArrayList<>();
        if (builtInPath != null) {
            paths.add(builtInPath);
        }
        paths.addAll(searchPaths);
        for (FilePath path : paths) {
            collect(path);
        }
        for (FilePath script : scripts) {
            try {
                final ScriptDefinition definition = ScriptDefinition.load(script.toFile(), apiLocation);
                if (definition != null) {
                    register(definition);
                }
            } catch (ScriptErrorWithPosition e) {
                Assert.log.warn("Could not load the controller script " + script + ": " + e.getMessage(), e);
            }
        }
    }

    private void collect(FilePath folder) {
        if (!folder.exists()) {
            return;
        }
        try {
            for (Object child : folder.listFiles()) {
                final FilePath path = (FilePath) child;
                if (path.toFile().isDirectory()) {
                    collect(path);
                } else if (path.getName().endsWith(".control.js")) {
                    scripts.add(path);
                }
            }
        } catch (IOException e) {
            Assert.log.warn("Could not scan controller scripts in " + folder, e);
        }
    }

    private final List<ControllerDefinition> definitions = new ArrayList<>();
    private final List<DriverDefinition> drivers = new ArrayList<>();

    /** Adds a driver, a script's or one the application has itself, and the controller it defines. */
    public void register(DriverDefinition driver) {
        assert Assert.check(driver != null);
        if (!drivers.contains(driver)) {
            drivers.add(driver);
            definitions.add(driver.getControllerDefinition());
        }
    }

    /** The drivers registered, in the order they were registered. */
    public List<DriverDefinition> getDrivers() {
        return java.util.Collections.unmodifiableList(drivers);
    }

    /** The controllers the drivers define, in the order they were registered. */
    public List<ControllerDefinition> getDefinitions() {
        return java.util.Collections.unmodifiableList(definitions);
    }
}
