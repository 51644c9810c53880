/*
 * Boolean setting that, on an actual change, also sets verbose to the new value on each of the
 * owner's client connections.
 */
package unnamed;

class PropagatingBoolValue extends BooleanSetting2
{

	PropagatingBoolValue(TestController owner, boolean defaultValue)
	{
		super(defaultValue);
		this.owner = owner;
	}

	@Override
	public void setBoolValue(boolean newValue)
	{
		// Setting the value it already holds does nothing, so the clients are left untouched.
		if (newValue != getBoolValue())
		{
			super.setBoolValue(newValue);
			// Pass the new state on to every client connection
			for (TestRunnerConnection c : (Iterable<TestRunnerConnection>) owner.clients)
			{
				c.setVerbose(newValue);
			}

		}
	}

	final TestController owner;
}
