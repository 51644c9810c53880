/*
 * Exception wrapping a script failure together with the script file and the line and column where
 * it occurred.
 */
package unnamed;

import javax.script.ScriptException;

public class ScriptErrorWithPosition extends ApplicationException {
	private final CacheFile script;
	private final int line;
	private final int column;

	public ScriptErrorWithPosition(CacheFile script, int line, int column, Throwable e) {
		super(e);
		this.script = script;
		this.line = line;
		this.column = column;
	}

	public ScriptErrorWithPosition(CacheFile script, ScriptException e) {
		// The position comes from the ScriptException, which reports -1 for a line or column it
		// does not know.
		this(script, e.getLineNumber(), e.getColumnNumber(), e);
	}
}
