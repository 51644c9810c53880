/*
 * Initializes the script runtime once for the class, with its include folder passed through a
 * system property. It then checks the runtime's module registry and compiles small component
 * scripts through a ProgramCache kept in a temporary folder. A successful compile is checked by
 * searching the LLVM IR text it produces with substrings and regular expressions; each assertion
 * prints the whole code if it fails. A faulty script must fail with a specific exception. Every
 * script is passed twice: as bytes led by a zero byte, and as plain source text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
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
        // The nitro_cache and nitro_test modules each have a relation to the nitro module.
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
        // The \R between the two instructions requires the element address to be taken on the line
        // right after the pointer is loaded.
        assertTrue(Pattern.compile("= load float\\*, float\\*\\* %\\d+, align 8\\R\\s*%\\d+ = getelementptr float,"
                + " float\\* %\\d+, i32 %\\d+").matcher(code).find(), code);
        assertTrue(code.contains("= call float @half({float}* "), code);
        // Compiling also leaves a file for the program in the cache folder.
        assertTrue(programs.fileFor(program).toFile().isFile());
    }

    @Test
    void aScriptWithAPropertyAStructSendsAndAMonoBlockCompiles() throws Exception
    {
        // One script covers a property, a struct whose method calls its sibling, value and event
        // outputs sent with send and send_emplace, and a mono block.
        final String source = "property f32 gain = 0.25;"
                + " struct Smoother { f32 state; f32 step(f32 x) { return (x - state) * 0.1; }"
                + " f32 next(f32 x) { state = state + step(x); return state; } }"
                + " component Sends { input audio f32 in; output audio f32 out; output value f32 level;"
                + " output event f32 hit; Smoother sm; f32 acc;"
                + " process { out = sm.next(in) * gain; acc = acc + in; send level out;"
                + " if (in > 0.5) { send hit in; } send_emplace hit e { e = acc; } }"
                + " mono { acc = acc * 0.5; } }";
        final byte[] script = ("\0" + source).getBytes(StandardCharsets.UTF_8);

        final ProgramCache programs = ProgramCache.getInstance(cache,
                new EngineConfig(2, 64, 48000, 1024, 10, false, false), false);
        final String code = programs.compile(script, source, new ArrayList<>(), "NitroAtom").getCode();

        // The struct method reaches its field and its sibling method through "this", and the
        // property is the constant 0.25 the output is scaled by.
        assertTrue(code.contains("define private float @__Smoother_next({float}*  %this, float  %x)"), code);
        // The call to step passes the struct pointer first, then the float argument.
        assertTrue(Pattern.compile("= call float @__Smoother_step\\(\\{float\\}\\* %\\d+, float %\\d+\\)").matcher(code).find(), code);
        // The exact register numbers pin the first field access in the method: the this pointer is
        // loaded from %1, then field 0 of the struct is addressed.
        assertTrue(Pattern.compile(Pattern.quote("%3 = load {float}*, {float}** %1, align 8") + "\\R\\s*"
                + Pattern.quote("%4 = getelementptr inbounds {float}, {float}* %3, i32 0, i32 0")).matcher(code).find(), code);
        assertTrue(Pattern.compile("fmul fast float %\\d+, 0x3fd0000000000000").matcher(code).find(), code);
        // The value outputs are sent when the engine asks for them, and each send writes the event
        // into the port's event buffer: its place cast to the port's event struct, the value stored
        // in the struct's second field.
        assertTrue(code.contains("define external void @nitro_component_Sends_init_value_outports("), code);
        // The back references tie each step to the one before: the bitcast result is indexed, and
        // field 1 of that element is addressed.
        assertTrue(Pattern.compile("(%\\d+) = bitcast i8\\* %\\d+ to <\\{i32, float\\}>\\*\\R"
                + "\\s*(%\\d+) = getelementptr <\\{i32, float\\}>, <\\{i32, float\\}>\\* \\1, i64 0\\R"
                + "\\s*%\\d+ = getelementptr inbounds <\\{i32, float\\}>, <\\{i32, float\\}>\\* \\2, i32 0, i32 1")
                .matcher(code).find(), code);
    }

    @Test
    void aVectorWhoseLengthIsNoConstantIsReportedAsAnInvalidVectorSize() throws Exception
    {
        // n is a field read while the script runs, so f32<n> has no constant length and the
        // compile must fail.
        final String source = "component Lanes { input audio f32 in; output audio f32 out; i32 n;"
                + " process { f32<n> v; out = in; } }";
        final byte[] script = ("\0" + source).getBytes(StandardCharsets.UTF_8);

        final ProgramCache programs = ProgramCache.getInstance(cache,
                new EngineConfig(2, 64, 48000, 1024, 10, false, false), false);
        assertThrows(InvalidVectorSizeException.class,
                () -> programs.compile(script, source, new ArrayList<>(), "NitroAtom"));
    }

    @Test
    void aFloatInequalityEmitsTheUnorderedCompareThatFoldingMatches() throws Exception
    {
        // in and last are floats, so != compiles to a float compare.
        final String source = "component Changes { input audio f32 in; output audio f32 out; f32 last;"
                + " process { if (in != last) { out = in; } last = in; } }";
        final byte[] script = ("\0" + source).getBytes(StandardCharsets.UTF_8);

        final ProgramCache programs = ProgramCache.getInstance(cache,
                new EngineConfig(2, 64, 48000, 1024, 10, false, false), false);
        final String code = programs.compile(script, source, new ArrayList<>(), "NitroAtom").getCode();

        // As NaN != NaN folds to true, the compare is the unordered one.
        assertTrue(Pattern.compile("= fcmp fast une float %\\d+, %\\d+").matcher(code).find(), code);
    }

    @Test
    void aRightShiftOfAnUnsignedFieldShiftsInZeros() throws Exception
    {
        // bits is unsigned, so >> must compile to the logical shift lshr rather than the
        // arithmetic one.
        final String source = "component Halves { input audio f32 in; output audio f32 out; u32 bits;"
                + " process { bits = bits >> 1; out = in; } }";
        final byte[] script = ("\0" + source).getBytes(StandardCharsets.UTF_8);

        final ProgramCache programs = ProgramCache.getInstance(cache,
                new EngineConfig(2, 64, 48000, 1024, 10, false, false), false);
        final String code = programs.compile(script, source, new ArrayList<>(), "NitroAtom").getCode();

        assertTrue(Pattern.compile("= lshr i32 %\\d+, 1").matcher(code).find(), code);
    }

    @Test
    void aConditionalOnANumberIsReportedAsATypeMismatch() throws Exception
    {
        // n is an i32, not a condition, so putting it before ? must be rejected.
        final String source = "component Picks { input audio f32 in; output audio f32 out; i32 n;"
                + " process { out = n ? in : out; } }";
        final byte[] script = ("\0" + source).getBytes(StandardCharsets.UTF_8);

        final ProgramCache programs = ProgramCache.getInstance(cache,
                new EngineConfig(2, 64, 48000, 1024, 10, false, false), false);
        assertThrows(TypeMismatchException.class,
                () -> programs.compile(script, source, new ArrayList<>(), "NitroAtom"));
    }
}
