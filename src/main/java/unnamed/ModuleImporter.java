/*
 * Loads .nitro modules at most once per name into a shared context scope and keeps them in import
 * order for the later passes. importModule parses, freezes, scopes, runs and finishes each new
 * module; resolve, resolveAll and generate then walk the list.
 */
package unnamed;

import com.drarovan.base.io.IoUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ModuleImporter {
    private final Set importedNames;
    private final List modules;
    private final CodeScope context;

    ModuleImporter(CodeScope context) {
        this.importedNames = new HashSet();
        this.modules = new ArrayList();
        this.context = context;
    }

    public void importModule(String nameToImport) throws IOException, LocatedException {
        // A name already imported is skipped, so repeated imports do nothing.
        if (this.importedNames.contains(nameToImport)) {
            return;
        }

        final CacheFile nitro = new CacheFile(NitroRuntime.getSettings(), nameToImport + ".nitro");
        try {

            final NitroScript script = NitroScript.parseBytes(
                    IoUtil.readBytes(nitro),
                    nitro.getFile().getAbsolutePath());

            script.setFrozen(true);
            // The name is recorded only after parsing succeeds, so a failed read or parse leaves
            // it importable again.
            this.importedNames.add(nameToImport);
            this.modules.add(script);
            script.setScope(this.context);
            script.run();
            script.finish();
        } catch (IOException e) {
            AssertUtil.logger.error("Error while importing " + nitro + ": " + e);
            throw e;
        }

    }

    void resolve() throws LocatedException {
        for (NitroScript module : (List<NitroScript>) this.modules) {
            module.run();
        }

    }

    void resolveAll() throws LocatedException {
        for (int i = 0; i < this.modules.size(); ++i) {
            // The value finish returns replaces each module in place, so generate works on the
            // finished versions.
            this.modules.set(i, ((NitroScript) this.modules.get(i)).finish());
        }

    }

    void generate(LlvmWriter emitter) throws IOException, LocatedException {
        for (NitroScript module : (List<NitroScript>) this.modules) {
            module.emit(emitter);
        }

    }
}
