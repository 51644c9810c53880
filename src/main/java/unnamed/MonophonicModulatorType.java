/*
 * A file type for monophonic modulators, created eagerly as a single instance. It reports two MIME
 * types and adds its own resource key and keyword tag to those of its parent.
 */
package unnamed;

import java.util.List;

public class MonophonicModulatorType extends ModulatorFileType {

	public static final String[] APPLICATION_TYPES = { "application/drarovan-monophonic-modulator", "drarovan/monophonic-modulator" };

	public static MonophonicModulatorType getInstance3() {
		return INSTANCE;
	}

	protected MonophonicModulatorType() {
		super();
	}

	@Override
	public String[] getMimeTypes() {
		return APPLICATION_TYPES;
	}

	@Override
	protected void addResourceKeys(List names) {
		// The resource key goes before the parent's keys, while the keyword tag below goes after
		// the parent's tags.
		names.add("device_modulator_monophonic");
		super.addResourceKeys(names);
	}

	@Override
	protected void addKeywordTags(List aliases) {
		super.addKeywordTags(aliases);
		aliases.add("monophonic");
	}
	
	private static final MonophonicModulatorType INSTANCE = new MonophonicModulatorType();
}
