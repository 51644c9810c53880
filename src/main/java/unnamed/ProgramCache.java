/*
 * Compiles scripts into CompiledProgram objects and stores them on disk, so that identical input
 * is compiled once. One instance exists per engine configuration, held in a static map. Its
 * directory is named after a digest of the version tag and configuration, and a version file
 * inside is checked on creation so that a tag mismatch wipes the directory. compile digests the
 * properties and script bytes into a key and tries to read a serialized program under it;
 * otherwise it runs compileProgram and writes the result. compileProgram parses, scopes, runs,
 * finishes and emits the script, then copies the header's names, ports and declared properties
 * into the program.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import com.drarovan.base.io.Digest;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.io.LineFormat;
import com.drarovan.base.serial.DocumentConverter;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.core.Gig;
import com.drarovan.ramona.serial.GigSerializer;
import com.drarovan.ramona.serial.RootObject;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

public class ProgramCache {

    private final EngineConfig config;
    private final CacheFile cacheDir;

    /**
     * Checks the configuration, derives the directory and optionally wipes it, then makes sure it
     * exists and is readable and writable before the version file is checked or written.
     */
    private ProgramCache(File cacheDir, EngineConfig config, boolean forceNew) throws IOException {
        assert AssertUtil.check(config.getSampleRate() > 0);
        assert AssertUtil.check(config.getBlockSize() > 0);
        assert AssertUtil.check(config.getFftOrder() > 0);
        assert AssertUtil.check(config.getFftSize() > 0);
        assert AssertUtil.check(config.getChannels() > 0);
        this.config = config;

        final String versionStr = buildVersionString();
        // Hashes "ver=" + tag + "," + config.toString(), so a different tag or a config whose
        // toString differs gets its own subdirectory under the given parent.
        final String cacheKey = ByteEncoder.encode(Digest.digest(versionStr));
        this.cacheDir = CacheFile.forDirectory(new File(cacheDir, cacheKey));

        if (forceNew) {
            resetCache();
        }
        ensureAccess();
        validateVersionFile();
    }

    private String buildVersionString() {
        assert AssertUtil.check(versionTag != null);
        return "ver=" + versionTag + "," + config.toString();
    }

    private void validateVersionFile() throws IOException {
        assert AssertUtil.check(versionTag != null);
        final File f = versionFile().toFile();
        // A missing file means a new directory and gets the current tag written; a file whose
        // contents differ from the tag, or one that cannot be read, resets the whole directory.
        if (f.exists()) {
            try {
                String fileVersion = FileUtils2.readString(f, "UTF8");
                // The comparison is exact, so any extra character in the file counts as a
                // mismatch.
                if (!fileVersion.equals(versionTag)) {
                    resetCache();
                }
            } catch (IOException ex) {
                resetCache();
            }
        } else {
            writeVersionFile();
        }
    }

    private void writeVersionFile() throws IOException {
        assert AssertUtil.check(versionTag != null);
        FileUtils2.writeString(versionTag, versionFile(), "UTF8", LineFormat.STANDARD);
    }

    private void resetCache() throws IOException {
        // Deletes the directory if present, then recreates it and writes the version file, leaving
        // an empty cache stamped with the current tag.
        if (cacheDir.exists()) {
            cacheDir.delete();
        }
        ensureAccess();
        writeVersionFile();
    }

    private void ensureAccess() throws IOException {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // An unreadable or unwritable directory raises IOException, which stops construction.
        if (!cacheDir.canRead() || !cacheDir.canWrite()) {
            throw new IOException("Insuficient permissions on " + cacheDir);
        }
    }

    private CacheFile versionFile() {
        return cacheDir.resolve("version");
    }

    public static synchronized ProgramCache getInstance(final File cacheDir,
                                                        final EngineConfig config, boolean refresh) throws IOException {
        // Instances are keyed by config alone: a later call with an equal config returns the first
        // instance, whatever cacheDir and refresh it passes. The method is synchronized, so two
        // threads cannot create two instances for the same config.
        ProgramCache instance = (ProgramCache) cache.get(config);
        if (instance != null) {
            return instance;
        }
        instance = new ProgramCache(cacheDir, config, refresh);
        cache.put(config, instance);
        // This limit is only asserted, so with assertions off the map keeps growing with each new
        // config.
        assert AssertUtil.check(cache.size() <= 100, "If this happens check if there is some problem with the hash key or if it really needs this many");
        return instance;
    }

    public static void setVersionTag(String versionTag) {
        assert AssertUtil.check(versionTag != null);
        // The tag may be set only once; buildVersionString, validateVersionFile and
        // writeVersionFile assert that it is set, so this call must come before the first
        // getInstance.
        assert AssertUtil.check(ProgramCache.versionTag == null);
        ProgramCache.versionTag = versionTag;
    }

    private String computeHash(byte[] nitroScript, List properties) {
        StringBuilder propsSb = new StringBuilder();
        // The constant block header and each declaration string form a text prefix, so the same
        // script compiled with different property constants yields a different key.
        propsSb.append("/* Properties Constant Block */\n\n");
        for (Object constant : properties) {
            final ConstDeclaration constDecl = (ConstDeclaration) constant;
            propsSb.append(constDecl.toDeclarationString());
        }
        final Charset charset = Charset.forName("UTF8");
        byte[] fullBytes = nitroScript;
        // The prefix goes first: properties text P and script bytes S are hashed as the UTF-8
        // bytes of P followed by S, and property order matters because the declarations are
        // appended in list order.
        fullBytes = ArrayUtils.addAll(propsSb.toString().getBytes(charset), fullBytes);
        return ByteEncoder.encode(Digest.digest(fullBytes));
    }

    public CompiledProgram compile(final byte[] nitroScript, final String nitroSource,
                                   final List properties,
                                   final String sourceDebugName) throws IOException, NitroCompileException, LocatedException {
        // The key is computed outside the lock; only the lookup, compilation and write are
        // serialized for this instance.
        final String hash = computeHash(nitroScript, properties);
        final CacheFile cacheFile = cacheDir.resolve(hash);
        synchronized (this) {
            // Reading and writing an entry happen under the same lock, so within this instance no
            // thread reads a file that another is still writing.
            if (cacheFile.exists()) {
                try {
                    com.drarovan.ramona.core.Group program = NitroRuntime.getProject().read(cacheFile, getSerializer());
                    // A readable entry that is not a CompiledProgram is neither returned nor
                    // deleted; control falls through, compiles again and writes the new result to
                    // the same file.
                    if (program instanceof CompiledProgram)
                        return (CompiledProgram) program;
                } catch (SerializationException e) {
                    AssertUtil.LOG.error("Error reading nitro cache entry", e);
                    // A serialization failure wipes the whole cache directory, while the plain
                    // IOException below deletes only this entry; in both cases compilation
                    // continues.
                    resetCache();
                } catch (IOException e) {
                    AssertUtil.LOG.error("Error deserializing nitro cache entry", e);
                    try {
                        cacheFile.delete();
                    } catch (IOException ioe) {
                        AssertUtil.LOG.error("Error deleting broken nitro cache entry " + cacheFile, ioe);
                    }
                }
            }
            if (AssertUtil.LOG.isDebugEnabled()) {
                // The script bytes are logged as UTF-8 text only when debug logging is on, so the
                // string is not built otherwise.
                AssertUtil.LOG.debug("Compiling nitro program\n" + new String(nitroScript, Charset.forName("UTF8")));
            }
            CompiledProgram program = compileProgram(hash, nitroScript, nitroSource, config, properties, sourceDebugName);
            assert AssertUtil.expect(program != null);
            if (program == null) return null;
            try {
                // A failed write is only logged: the freshly compiled program is still returned,
                // and the next call with the same key compiles again.
                getSerializer().write(new RootObject(program), cacheFile);
            } catch (IOException e) {
                AssertUtil.LOG.error("Error writing nitro compilation to the cache", e);
            }
            return program;
        }
    }

    public CacheFile fileFor(CompiledProgram program) {
        return cacheDir.resolve(program.getHash());
    }

    public static CompiledProgram compileProgram(final String hash, byte[] code, final String source,
                                                 final EngineConfig config, final List properties,
                                                 final String infoString) throws IOException, NitroCompileException, LocatedException {
        // Start time for the debug message at the end, which reports the elapsed milliseconds.
        final long start = System.currentTimeMillis();

        NitroScript script = NitroScript.parseBytes(code, infoString);
        // getHeader throws ExpressionException when the script declares no ComponentBuilder,
        // before any scope is built.
        ComponentBuilder component = script.getHeader();
        final CodeScope scope = new CodeScope(config);
        // Property constants are declared before the script is attached to the scope and run, so
        // they are already present when declarations execute.
        for (Object constant : properties) {
            final ConstDeclaration constDecl = (ConstDeclaration) constant;
            scope.getConstants().declare(constDecl.getName(), constDecl);
        }

        final StringWriter int2IntrinsicWriter = new StringWriter();
        try {
            // setScope, run, finish and emit must run in this order; emit writes the generated
            // text into the string writer that is read below.
            script.setScope(scope);
            script.run();
            script.finish();
            LlvmWriter w = new LlvmWriter(new CodeWriter(int2IntrinsicWriter));
            w.setAssertions(config.isAssertions());
            script.emit(w);
        } catch (NullPointerException e) {
            throw new NitroCompileException(e);
        } catch (ClassCastException e) {
            throw new NitroCompileException(e);
        } catch (Exception e) {
            if (e instanceof NitroException) {
                throw e;
            } else {
                throw new NitroCompileException(e);
            }
        }
        final String text = int2IntrinsicWriter.toString();

        CompiledProgram program = CompiledProgram.create();
        program.setHash(hash);
        if ("release".equals("debug")) {
            program.setSource(source);
        }
        program.setCode(text);
        program.setMonoSizeOfName(component.monoSizeOfName());
        program.setMonoConstructorName(component.monoConstructorName());
        program.setConstructorName(component.constructorName());
        program.setDestructorName(component.destructorName());
        program.setStartName(component.startName());
        program.setStopName(component.stopName());
        program.setSizeOfName(component.sizeOfName());
        program.setInitValueOutportsName(component.initValueOutportsName());
        program.setProcessName(component.processName());

        program.setSampleRate(config.getSampleRate());
        program.setBlockSize(config.getBlockSize());
        program.setFftOrder(config.getFftOrder());
        program.setChannels(config.getChannels());

        if (!component.getIcon().isEmpty()) {
            program.setIcon("component/" + component.getIcon());
        }
        program.setDescription(component.getDescription());
        program.setId(component.getId());
        program.setName(component.getName());
        program.setPolyphonic(config.isPolyphonic());
        program.setParallel(component.isParallel());
        program.setAssertions(config.isAssertions());
        program.setStrictlyMono(component.isStrictlyMono());

        // Each port yields one parameter per channel. For example, an array port "in" with 2
        // channels and min index 4 yields "in[0]" at index 4 and "in[1]" at index 5, while a
        // non-array port keeps its plain name.
        for (Port port : (List<Port>) component.getAllPorts()) {
            for (int j = 0; j < port.getChannelCount(); j++) {
                ParamSetting param = ParamSetting.create(port.getName() +
                                (port.isArray() ? "[" + j + "]" : ""),
                        port.getAudioChannels(), port.getMinIndex() + j,
                        port.getValueType(), port.isAudio(), port.isControl(),
                        0xffffff);
                param.setDescription(port.getDescription());
                // Audio and value or event parameters go to separate lists, each split again by
                // whether the setting is enabled; any other value type is not added.
                switch (param.getValueType()) {
                    case AUDIO:
                        if (param.isEnabled()) {
                            program.addEnabledAudioPort(param);
                        } else
                            program.addAudioPort(param);
                        break;
                    case EVENT:
                    case VALUE:
                        DataType sourceDataType = port.getSourceType();
                        // Value and event ports carry their source type's description and kind
                        // when a source type is set.
                        if (sourceDataType != null) {
                            param.setTypeDescription(sourceDataType.getDescription());
                            param.setTypeKind(sourceDataType.getKind());
                        }
                        if (param.isEnabled()) {
                            program.addEnabledValuePort(param);
                        } else
                            program.addValuePort(param);
                        break;
                    default:
                        break;
                }
            }
        }


        Map<String, PropertyDeclaration> mds = scope.getDeclared();

        for (Object o : mds.values()) {
            final PropertyDeclaration md = (PropertyDeclaration) o;
            final String id = md.getName();
            final DataType type = md.getType();
            final ExpressionNode value = md.getValue();
            // Declared properties become program properties by type: integers with optional min
            // and max bounds, booleans without bounds, and any other type is skipped. The casts of
            // value, min and max run outside the try above, so a mismatched node raises
            // ClassCastException directly.
            if (type instanceof IntType) {
                TableBinding l = TableBinding.create(id, ((IntConstant) value).getValue());
                if (md.hasMin()) {
                    l.setMinimum(((IntConstant) md.getMin()).getValue());
                    l.setMinimumEnabled(true);
                }
                if (md.hasMax()) {
                    l.setMaximum(((IntConstant) md.getMax()).getValue());
                    l.setMaximumEnabled(true);
                }
                program.addProperty(l);
            } else if (type instanceof FloatingType) {
                // A floating property stores its minimum as the secondary value with the enabled
                // flag set, and its maximum as the modulation with the locked flag set; for
                // example, min 0.5 and max 2.0 give secondaryValue 0.5, modulation 2.0, and
                // enabled and locked both true.
                DoubleParameter2 p = DoubleParameter2.create(id, ((DoubleValue) value).getValue());
                if (md.hasMin()) {
                    p.setSecondaryValue(((DoubleValue) md.getMin()).getValue());
                    p.setEnabled(true);
                }
                if (md.hasMax()) {
                    p.setModulation(((DoubleValue) md.getMax()).getValue());
                    p.setLocked(true);
                }
                program.addProperty(p);
            } else if (type instanceof BoolType) {
                BooleanControl l = BooleanControl.create(id, ((BooleanLiteral) value).getValue());
                program.addProperty(l);
            }
        }

        // The lambda runs only when debug logging is enabled, so the end time is taken only then.
        AssertUtil.LOG.debug(() -> {
            final long end = System.currentTimeMillis();
            return "Compiling of " + component.getId() + " took " + (end - start) + " ms";
        });
        return program;
    }

    private static DocumentConverter getSerializer() {
        return serializer;
    }

    /**
     * One serializer is shared by every instance and created at class initialization from the
     * runtime project.
     */
    private static final GigSerializer serializer =
            new GigSerializer(NitroRuntime.getProject());
    /**
     * Maps EngineConfig to ProgramCache using EngineConfig's equals and hashCode; it is read and
     * written only inside the synchronized getInstance.
     */
    private static final Map cache = new HashMap();
    private static String versionTag = null;
}
