package unnamed;

import com.drarovan.flt.document.core.master.device.*;
import unnamed.LoadContext;
import unnamed.LoadOutcome;
import unnamed.Project;
import unnamed.ResultCallback;

/**
 * Receives the outcome of loading files into a project.
 */
public abstract class LoadCallback {
    private final Project project;
    private final boolean loading;

    protected LoadCallback(final Project project, final boolean loading) {
        this.project = project;
        this.loading = loading;
    }

    public Project getProject() {
        return project;
    }

    /** True when the files are loaded with the project rather than added later. */
    public boolean isLoading() {
        return loading;
    }

    public void onLoaded(LoadOutcome tasks) {
    }
}
