/*
 * Builds a conversion node with a beat-time input and a time output, shown under the name
 * "BeatTime -> Time".
 */
package unnamed;

/**
 * Converts beat time to time.
 */
public class BeatTimeConverter extends ConversionNode {

	/**
	 * Instances are meant to come from here. It runs initialize, then registerName; the
	 * consistency check runs only when assertions are enabled.
	 */
	public static BeatTimeConverter create(){
		BeatTimeConverter converter = new BeatTimeConverter();
		converter.initialize();

		converter.registerName();
		assert Asserts.isConsistent(converter.getNode());
		return converter;
	}

	protected final void initialize(){
		super.initializeNode();

		completeInit();
	}

	@Override
	public void registerName(){
		super.registerName();

		setDisplayName("BeatTime -> Time");
	}

	@Override
	protected void createFields(){
		setInput(ParameterFactory.beatTime("Beat Time", getAttachment()));
		setOutput(ParameterFactory.time("Time", getAttachment()));
	}

	protected BeatTimeConverter(){}

}
