/*
 * A TaskBase whose run method returns at once and does nothing.
 */
package unnamed;

final class NoOpTask
	extends TaskBase
{
	@Override
	public void run()
	{
	}
}
