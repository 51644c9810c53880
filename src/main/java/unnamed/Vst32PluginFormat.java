/*
 * A singleton format for 32-bit VST-2 plug-ins, reached through getInstance2, with two MIME types
 * and a display name. The keyword "32" is appended after the base keywords.
 */
package unnamed;

import java.util.List;

public class Vst32PluginFormat extends Vst2Format {
	private static final String mimeTypes[] = {
			"application/vst2-32", "application/vst32"
	};
	private static final Vst32PluginFormat INSTANCE21 = new Vst32PluginFormat();

	public static Vst32PluginFormat getInstance2() {
		return INSTANCE21;
	}

	private Vst32PluginFormat() {
	}

	@Override
	public String[] getMimeTypes() {
		return mimeTypes;
	}

	@Override
	public String getDisplayName() {
		return "VST-2 Plug-in (32-bit)";
	}

	@Override
	protected void collectKeywords(List list) {
		super.collectKeywords(list);
		list.add("32");
	}

	@Override
	protected void addResourceKeys(List list) {
		// Added before the base keys, so this key comes first in the list.
		list.add("device_vst2_32");
		super.addResourceKeys(list);
	}

}
