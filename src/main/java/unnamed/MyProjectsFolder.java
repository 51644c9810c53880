/*
 * Concrete singleton folder result type, created with the name
 * "my_projects_location_folder_result" and id 1945. Both creation hooks, for a folder result and
 * for a group, return a new MyProjectsFolderResult from createNode. isAbstract returns false,
 * which marks the type as one that can be instantiated.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class MyProjectsFolder extends FolderResultType {

	public static final MyProjectsFolder INSTANCE = new MyProjectsFolder();

	private MyProjectsFolder() {
		super("my_projects_location_folder_result", 1945);
	}

	@Override
	public void registerBaseFields() {
		this.collectFields(FolderResultType.BASE_FIELDS);
	}

	@Override
	protected void collectFields(final List fields) {
		super.collectFields(fields);
	}

	@Override
	public void initFields() {
		super.initFields();
	}

	@Override
	public Class getInstanceClass() {
		return MyProjectsFolderResult.class;
	}

	protected MyProjectsFolderResult createNode() {
		return new MyProjectsFolderResult();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}

	@Override
	protected FolderResult createFolderResult() {
		return createNode();
	}

	@Override
	protected Group createGroup() {
		return createNode();
	}

}
