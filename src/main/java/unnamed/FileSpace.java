package unnamed;

import java.io.File;

/**
 * The folder a clipboard job writes its files in (the project's folder), and the files it names
 * there. A project that has no folder yet writes into the temporary folder.
 */
public class FileSpace
{
	private final File folder;

	public FileSpace(final File folder)
	{
		this.folder = folder;
	}

	/** The files of project: its folder, or the temporary folder while it has none. */
	public static FileSpace of(final Project project)
	{
		final String path = project != null ? project.getFilePath() : null;
		File folder = null;
		if (path != null && !path.isEmpty()) {
			final File file = new File(path);
			folder = file.isDirectory() ? file : file.getParentFile();
		}
		if (folder == null) {
			folder = new File(System.getProperty("java.io.tmpdir"));
		}
		return new FileSpace(folder);
	}

	public File getFolder()
	{
		return folder;
	}

	/** The file of that name in the folder; a name already taken there gets a number appended. */
	public File resolveFile(final String name)
	{
		File file = new File(folder, name);
		for (int n = 2; file.exists(); n++) {
			file = new File(folder, name + "-" + n);
		}
		return file;
	}
}
