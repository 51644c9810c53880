/*
 * A Loadable that opens a File with two flags and exposes a TrackContainer.
 */
package unnamed;

import java.io.File;

public interface ProjectFileLoader extends Loadable {
	TrackContainer getDocument();

	void open(File file, boolean flag, boolean otherFlag);
}
