/*
 * Counts completion reports from a suite's tasks and collects the failures. Once there have been
 * as many reports as there are tasks, it sums the tasks' durations and passes the total, with the
 * callback, to the suite.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class CompletionCounter implements Completion
{
	private static final boolean assertionsOff;

	private int completed;

	private final List errors;

	final TestSuite owner;

	final List tasks;

	static
	{
		assertionsOff = !TestSuite.class.desiredAssertionStatus();
	}

	CompletionCounter(TestSuite suite, List list, Completion completion) {
		owner = suite;
		tasks = list;
		callback = completion;
		errors = new ArrayList();
	}

	final Completion callback;

	@Override
	public void onFailure(Exception exception) {
		errors.add((exception));
		checkCompletion();
	}

	@Override
	public void onSuccess() {
		checkCompletion();
	}

	// Once every task has reported back, the summed measurements are handed to the suite
	private void checkCompletion() {
		if (!assertionsOff && !TestClientAssertions.checkTestClient(
				owner.getClient())) {
			throw new AssertionError();
		}
		++completed;
		// The test is equality, not >=, so the total is handed over exactly once; any report after
		// that finds the count past the task count and does nothing.
		if (completed == tasks.size()) {
			double d = tasks.stream().mapToDouble(task -> ((TestNode) task).getDuration().getDoubleValue()).sum();
			TestSuite.access$1400(owner, d, callback);
		}
	}
}
