/*
 * A config view made through create, which runs base initialization and onPrepare, activates the
 * instance, and asserts that it reports itself initialized.
 */
package unnamed;

public class SimpleContainer extends ConfigViewBase
{

	public static SimpleContainer create()
	{
		SimpleContainer inst = new SimpleContainer();
		inst.initialize();
		inst.activate();
		assert FloatCore.isCodeGenEnabled(inst.isInitialized());
		return inst;
	}

	protected SimpleContainer()
	{
	}

	protected final void initialize()
	{
		super.initBase();
		onPrepare();
	}
}
