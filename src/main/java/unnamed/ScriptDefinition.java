package unnamed;

import com.drarovan.extension.controller.ControllerExtension;
import com.drarovan.extension.controller.api.ControllerHost;
import com.drarovan.flt.control_surface.proxy.DrarovanStudioHost;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptException;

/**
 * The definition of a controller driver written as a script (a ".control.js" file); only scripts
 * may define their controller and ports, and load the API and further script files. The script is
 * read once (load) with a host that takes its definition; each driver of it runs the script again,
 * in an engine of its own with the control surface's host bound as "host", and then calls the
 * script's init, flush and exit. The files of the API run before the script: they give it the
 * functions it calls besides the host's methods.
 */
public class ScriptDefinition extends DriverDefinition {

    private final CacheFile file;
    private final File apiFolder;
    private final List discoverableNames;

    private ScriptDefinition(DefinitionHost definition, File file, File apiFolder) {
        super(definition.id, definition.product, definition.vendor, definition.product, definition.version,
            UUID.fromString(definition.id), definition.inputCount, definition.outputCount);
        this.file = CacheFile.of(file);
        this.apiFolder = apiFolder;
        this.discoverableNames = definition.discoverableNames;
        // The API version the script loaded is the one its drivers are held to.
        super.createCodeLoader().notifyWithHost(definition.apiVersion, null);
    }

    /**
     * Reads the definition of the script: it runs with a host that takes its definition calls. Null
     * when the script defines no controller.
     */
    public static ScriptDefinition load(File file, ResourceLocation apiLocation) throws ScriptErrorWithPosition {
        final File apiFolder = new File(URI.create(apiLocation.toString()));
        final DefinitionHost host = new DefinitionHost(new Loader(file, null));
        run(file, apiFolder, host, host.loader);
        return host.id != null ? new ScriptDefinition(host, file, apiFolder) : null;
    }

    /** The controller as the script defined it, with its file and the port names it is detected by. */
    @Override
    public ControllerDefinition getControllerDefinition() {
        return new ControllerDefinition(getUuid(), getVendor(), getName(), file, null, getInputCount(), getOutputCount(),
            getDescriptorCount(), usesBetaApi(), false, discoverableNames);
    }

    @Override
    public DriverInstance createDriver(DrarovanStudioHost host) {
        return new Driver(this, host);
    }

    /** A script's host loads further script files into the engine of the driver that runs it. */
    @Override
    ControllerNotifier createCodeLoader() {
        return new Loader(file.getFile(), super.createCodeLoader());
    }

    /** A new engine with the host bound, in which the files of the API and then the script have run. */
    private static ScriptEngine run(File script, File apiFolder, Object host, Loader loader) throws ScriptErrorWithPosition {
        final ScriptEngine engine = ScriptEnvironment.getCurrent().createEngine();
        loader.engine = engine;
        engine.put("host", host);
        final File[] api = apiFolder.listFiles((folder, name) -> name.endsWith(".js"));
        if (api != null) {
            Arrays.sort(api);
            for (File file : api) {
                eval(engine, file);
            }
        }
        eval(engine, script);
        return engine;
    }

    /** Runs the file in the engine; an error names the file, and the line and column where it is. */
    private static void eval(ScriptEngine engine, File file) throws ScriptErrorWithPosition {
        engine.put(ScriptEngine.FILENAME, file.getPath());
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            engine.eval(reader);
        } catch (ScriptException e) {
            throw new ScriptErrorWithPosition(CacheFile.of(file), e);
        } catch (IOException e) {
            throw new ScriptErrorWithPosition(CacheFile.of(file), -1, -1, e);
        }
    }

    /**
     * Where a script's loadAPI and load go: the API version is recorded as for every driver, and a
     * file is loaded from the script's folder into the engine the script runs in.
     */
    private static final class Loader extends ControllerNotifier {
        private final File script;
        private final ControllerNotifier versions;
        private ScriptEngine engine;

        Loader(File script, ControllerNotifier versions) {
            this.script = script;
            this.versions = versions;
        }

        @Override
        public void notifyWithHost(int code, ControllerHost host) {
            if (versions != null) {
                versions.notifyWithHost(code, host);
            }
        }

        @Override
        public void notifyMessage(String path) {
            try {
                eval(engine, new File(script.getParentFile(), path));
            } catch (ScriptErrorWithPosition e) {
                throw new ClipRangeException("Cannot load " + path, e);
            }
        }
    }

    /**
     * The host a script is read with for its definition: it takes the controller, its ports and
     * the port names it is detected by; the objects of the document are only made once a driver
     * of the script runs.
     */
    public static final class DefinitionHost {
        private final Loader loader;
        private String vendor;
        private String product;
        private String version;
        private String id;
        private int inputCount;
        private int outputCount;
        private int apiVersion = DEFAULT_API_VERSION;
        private final List discoverableNames = new ArrayList();

        DefinitionHost(Loader loader) {
            this.loader = loader;
        }

        public void loadAPI(int version) {
            if (version < 1 || version > 8) {
                throw new ClipRangeException("Cannot load API version " + version + ": Supported version is " + 8);
            }
            apiVersion = version;
        }

        public void load(String path) {
            loader.notifyMessage(path);
        }

        public void defineController(String vendor, String product, String version, String id) {
            this.vendor = vendor;
            this.product = product;
            this.version = version;
            this.id = id;
        }

        public void defineController(String vendor, String product, String version, String id, String category) {
            defineController(vendor, product, version, id);
        }

        public void defineMidiPorts(int numMidiIn, int numMidiOut) {
            inputCount = numMidiIn;
            outputCount = numMidiOut;
        }

        public void addDeviceNameBasedDiscoveryPair(String[] inputNames, String[] outputNames) {
            discoverableNames.add(new String[][] { inputNames, outputNames });
        }

        public void println(String line) {
            Assert.log.info(loader.script.getName() + ": " + line);
        }
    }

    /** A running driver of the script: the engine the script runs in, whose functions it calls. */
    private static final class Driver extends ControllerExtension {
        private final ScriptDefinition definition;
        private ScriptEngine engine;

        Driver(ScriptDefinition definition, DrarovanStudioHost host) {
            super(definition, host);
            this.definition = definition;
        }

        @Override
        public void init() {
            try {
                engine = run(definition.file.getFile(), definition.apiFolder, getHost(),
                    (Loader) ((HostApiBase) getHost()).getDynamicCodeLoader());
            } catch (ScriptErrorWithPosition e) {
                throw new ClipRangeException(e);
            }
            call("init");
        }

        @Override
        public void flush() {
            call("flush");
        }

        @Override
        public void exit() {
            call("exit");
        }

        /** Calls the script's function of that name, when the script has one. */
        private void call(String name) {
            if (engine == null || engine.get(name) == null) {
                return;
            }
            try {
                ((Invocable) engine).invokeFunction(name);
            } catch (ScriptException e) {
                throw new ClipRangeException(new ScriptErrorWithPosition(definition.file, e));
            } catch (NoSuchMethodException e) {
                throw new ClipRangeException(name + " of " + definition.file.getName() + " is not a function");
            }
        }
    }
}
