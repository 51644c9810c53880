/*
 * A single-method callback that receives an OutputBlock; implementers decide what is logged.
 */
package unnamed;

public interface OutputActivityListener {
	void logOutputBecameActive(OutputBlock block);
}
