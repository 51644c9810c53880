package unnamed;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the main window holds its panels. The program starts as a process of its own one step
 * behind the Linux machine id, with assertions on, and its demo choice opens the main window on a
 * new project (StartBehindMachineId.runInProgram); there the document view controller holds a view of
 * each panel of its display's layout, the arranger among them, and its panel actions reach them
 * (ArrangerPanelActions).
 */
class MainWindowPanelsTest {

    @TempDir
    Path dir;

    @Test
    void theMainWindowHoldsItsArrangerAndItsPanelActionsReachIt() throws Exception {
        StartBehindMachineId.runInProgram(dir, ArrangerPanelActions.class, "steps");
    }
}
