/*
 * Task that captures every argument of a file import and, when run, passes them unchanged to
 * importFiles on its owning Project.
 */
package unnamed;

import java.io.File;
import java.util.List;

import com.drarovan.flt.document.file.FileLocation;
import com.drarovan.ramona.core.ProjectModel;

class ProjectImportTask extends Task {
	final ProjectModel project;
	final FileLocation[] documents;
	final File[] files;
	final List items;
	final Object[] args;
	final ImportOptions options;
	final Project owner;

	public void run(){
		owner.importFiles(project, documents, files, items, args, options);
	}

	/**
	 * The arrays and list are stored by reference, so any changes the caller makes before the task
	 * runs are visible to importFiles.
	 */
	ProjectImportTask(Project owner, Owner2 taskOwner, final String name, ProjectModel project, FileLocation[] documents, File[] files, List items, Object[] args, ImportOptions options) {
		super(taskOwner, name);
		this.owner = owner;
		this.project = project;
		this.documents = documents;
		this.files = files;
		this.items = items;
		this.args = args;
		this.options = options;
	}
}
