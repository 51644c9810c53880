package unnamed;

import com.drarovan.windowing_system.Display;

import java.io.File;
import java.net.URI;
import java.util.Collection;
import java.util.Iterator;

/**
 * ClipboardBuilder builds clipboard contents. When finished, the objects of the content are
 * examined and the content is populated with additional data.
 */
public class ClipboardBuilder extends ClipboardContent {
	private boolean finished;

	public ClipboardBuilder(Display display) {
		super(display);
	}

	/** True once the content is complete (finish ran, or a drag handed it over). */
	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	@Override
	public void putData(String mimeType, String data) {
		super.putData(mimeType, data);
	}

	/**
	 * Marks the end of an edit sequence and derives additional data from the objects of the content.
	 * <br/>
	 * For example a file object adds its <em>file:/</em> uri to the clipboard.
	 */
	public void finish() {
		// Only the first call derives data; later calls do nothing. It iterates over a copy
		// because putData may add objects.
		if (!finished) {
			finished = true;

			final Iterator iter = getObjects().iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();

				assert Assertions.check(obj != null);
				addValue(obj);
			}
		}
	}

	/**
	 * Strings fill text/plain only when it is empty. Files and cache files add URIs, and
	 * collections are walked recursively. Other types are ignored.
	 */
	protected void addValue(Object obj) {
		if (obj instanceof String) {
			if (!hasData("text/plain"))
				putData("text/plain", (String) obj);
		} else if (obj instanceof File) {
			addUri(((File) obj).toURI().toString());
		} else if (obj instanceof File[]) {
			File[] array = (File[]) obj;
			for (int i = 0; i < array.length; i++) {
				File file = array[i];
				addUri(file.toURI().toString());
			}
		} else if (obj instanceof CacheFile) {
			URI uri = ((CacheFile) obj).getUri();
			if (uri != null) {
				addUriObject(uri);
			}
		} else if (obj instanceof CacheFile[]) {
			CacheFile[] array = (CacheFile[]) obj;
			for (int i = 0; i < array.length; i++) {
				CacheFile handle = array[i];
				URI uri = handle.getUri();
				if (uri != null)
					addUriObject(uri);
			}
		} else if (obj instanceof Collection) {
			Iterator i = ((Collection) obj).iterator();
			while (i.hasNext()) {
				Object component = i.next();
				addValue(component);
			}
		}
	}

	/**
	 * The first URI becomes text/uri; every URI is added to text/uri-list.
	 */
	private void addUri(String uri) {
		if (!hasData("text/uri"))
			putData("text/uri", uri);
		addUriList(uri);
	}

	private void addUriObject(URI uri) {
		addUri(uri.toString());
	}

	protected void addUriList(String uri) {
		ClipboardEntry entry = findEntry("text/uri-list");
		if (entry == null)
			putData("text/uri-list", uri);
		else if (entry instanceof StringEntry) {
			StringEntry se = (StringEntry) entry;
			// Each URI goes on its own line, so "a" then "b" gives "a\nb".
			se.setText(se.getText() + '\n' + uri);
		}
	}

	/** The kind of object the content was copied from, such as a session; null if not set. */
	private Class ownerClass;

	public void setOwnerClass(Class ownerClass) {
		this.ownerClass = ownerClass;
	}

	public Class getOwnerClass() {
		return ownerClass;
	}

	/** Puts the session on the content as one of its objects. */
	public void addSession(Session session) {
		addObject(session);
	}

	/** Puts the item (a session of the filter) on the content, as addSession does. */
	public void addItem(FilterItem item) {
		addSession(item);
	}
}
