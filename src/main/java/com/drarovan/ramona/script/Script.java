package com.drarovan.ramona.script;

import javax.script.Bindings;
import javax.script.Compilable;
import javax.script.CompiledScript;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 * A panel script, compiled once by the JavaScript engine (Nashorn) and run against the panel of a
 * script context, which it sees as "panel".
 */
public final class Script {

    private final CompiledScript compiled;

    private Script(final CompiledScript compiled) {
        this.compiled = compiled;
    }

    /** Compiles the script text; fails when it is not a valid script or no engine is available. */
    public static Script parse(final String source) throws ScriptParseException {
        final ScriptEngine engine = new ScriptEngineManager().getEngineByName("nashorn");
        if (!(engine instanceof Compilable)) {
            throw new ScriptParseException("no script engine available");
        }
        try {
            return new Script(((Compilable) engine).compile(source));
        } catch (final ScriptException e) {
            throw new ScriptParseException(e.getMessage(), e);
        }
    }

    /** Runs the script with the context's panel bound as "panel". */
    public void execute(final unnamed.ScriptContext context) throws ScriptExecutionException {
        final Bindings bindings = compiled.getEngine().createBindings();
        bindings.put("panel", context.getPanel());
        bindings.put("standalone", context.isStandalone());
        try {
            compiled.eval(bindings);
        } catch (final ScriptException e) {
            throw new ScriptExecutionException(e.getMessage(), e);
        }
    }
}
