/*
 * Keeps a per-thread stack of ThreadBoundRunner contexts, so each thread sees only the runners it
 * pushed itself. Pushes and pops must nest: each pop must name the runner on top, and
 * currentContext reports that top runner.
 */
package unnamed;

import java.util.Stack;

public final class ContextStack {
	
	private static final ThreadLocal contextStack = new StackThreadLocal(); 
	
	private ContextStack() {}
	
	public static void pushContext(ThreadBoundRunner runner) {
		assert ConcurrentChecks.require(runner != null);
		
		final Stack stack = ((Stack) contextStack.get());
		stack.push(runner);
	}
	
	public static void popContext(ThreadBoundRunner runner) {
		assert ConcurrentChecks.require(runner != null);
		
		final Stack stack = ((Stack) contextStack.get());
		assert ConcurrentChecks.require(!stack.isEmpty());
		final ThreadBoundRunner popped = ((ThreadBoundRunner) stack.pop());
		assert ConcurrentChecks.require(popped == runner);
	}
	
	public static ThreadBoundRunner currentContext() {
		final Stack stack = ((Stack) contextStack.get());
	
		// A thread that never pushed, or has popped back to empty, gets null instead of the
		// exception peek would throw.
		return stack.isEmpty() ? null : ((ThreadBoundRunner) stack.peek());
	}
	
}
