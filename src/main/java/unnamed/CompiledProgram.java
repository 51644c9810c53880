/*
 * Builds a compiled program through create, which runs default initialization and then
 * finishConstruction; getSourceText prefers the stored source and falls back to the generated code
 * when the source is null or empty.
 */
package unnamed;

public class CompiledProgram extends NitroProgramBase {

    public static CompiledProgram create() {
        final CompiledProgram o = new CompiledProgram();
        o.initProgram();
        o.finishConstruction();
        assert AssertUtil.check(Checks.check(o.isValid()));
        return o;
    }

    public String getSourceText() {
        if (source != null && !source.isEmpty()) return source;
        return code;
    }

    //-- INTERNALS -----------------------------------------------------------

    private void initProgram() {
        initDefaults();
    }

    protected CompiledProgram() {
    }
}
