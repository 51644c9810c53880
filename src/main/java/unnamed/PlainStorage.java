/*
 * Storage built through create, which runs the storage initialisers and then finishInit before
 * returning.
 */
package unnamed;

public class PlainStorage extends StorageBase
{
	protected PlainStorage()
	{
	}

	public static PlainStorage create()
	{
		final PlainStorage obj = new PlainStorage();
		obj.initializePlainStorage();
		obj.finishInit();
		// With assertions on, an object that fails isValid after setup stops creation here.
		assert FloatCore.check(obj.isValid());
		return obj;
	}

	protected final void initializePlainStorage()
	{
		super.initializeStorage();
		initStorage();
	}

}
