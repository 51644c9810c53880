package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NitroRuntimeTest
{
    @TempDir
    static File include;

    @TempDir
    static File cache;

    @BeforeAll
    static void initializeOnce()
    {
        // As the start's -Dnitro.include names the folder of the scripts' includes; the runtime
        // may be initialized once per process.
        System.setProperty("nitro.include", include.getPath());
        NitroRuntime.initialize("1", null);
    }

    @Test
    void theRuntimeOfTheScriptCompilerSetsUpItsModules()
    {
        final ModuleRegistry registry = NitroRuntime.getProject();
        final Module nitro = registry.getModule("nitro");
        assertNotNull(nitro);
        assertNotNull(registry.getModule("nitro_cache").findRelation(nitro));
        assertNotNull(registry.getModule("nitro_test").findRelation(nitro));
    }

    @Test
    void aDeviceScriptCompilesToLlvmCodeInTheProgramCache() throws Exception
    {
        final String source = "component Gain { input audio f32 in; output audio f32 out; f32 last;"
                + " f32 half(f32 x) { return x * 0.5; } process { out = half(in); last = out; } }";
        // Plain content: version byte 0 (DefaultDecoder) before the script text, as NitroScript reads it.
        final byte[] script = ("\0" + source).getBytes(StandardCharsets.UTF_8);

        // As NitroAtomDevice.compileNitro: the cache of the engine configuration compiles the script.
        final ProgramCache programs = ProgramCache.getInstance(cache,
                new EngineConfig(2, 64, 48000, 1024, 10, false, false), false);
        final CompiledProgram program = programs.compile(script, source, new ArrayList<>(), "NitroAtom");

        final String code = program.getCode();
        // The dispatcher the engine calls, and the per-sample loop of the process block: the input
        // pointer argument is loaded and indexed by the sample, and the member function is called.
        assertTrue(code.contains("define external i32 @nitro_component_Gain_process("), code);
        assertTrue(code.contains("define private void @nitro_component_Gain_process_0("), code);
        assertTrue(Pattern.compile("= load float\\*, float\\*\\* %\\d+, align 8\\R\\s*%\\d+ = getelementptr float,"
                + " float\\* %\\d+, i32 %\\d+").matcher(code).find(), code);
        assertTrue(code.contains("= call float @half({float}* "), code);
        assertTrue(programs.fileFor(program).toFile().isFile());
    }
}
