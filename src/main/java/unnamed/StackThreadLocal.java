package unnamed;

import java.util.Stack;

/**
 * A per-thread stack: each thread starts with an empty one of its own.
 */
class StackThreadLocal extends ThreadLocal {

	@Override
	protected Object initialValue() {
		return new Stack();
	}
}
