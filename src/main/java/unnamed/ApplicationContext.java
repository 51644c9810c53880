/*
 * Declares the services the application gives its parts: the index service, console commands,
 * metadata names and entries, category and creator lists, which content kinds are shown, named
 * tasks, parameter menus, the engine session, windows, file checks and resolution, sample analysis
 * and multisample loading, display state and zoom. Nothing here implements them, so each call's
 * behaviour rests on the implementing class.
 */
package unnamed;

import com.drarovan.flt.app.StudioDisplayState;

import com.drarovan.flt.document.core.master.device.AutomatableParameter;
import com.drarovan.flt.document.file.LocalFileLocation;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The application's services for startup, libraries and display.
 */
public interface ApplicationContext {

    unnamed.IndexService getIndexService();

    void executeCommand(CommandConsole console, String command);

    void simulateEngineCrash();

    List getAllMetadataNames();

    boolean isFactoryContentShown();

    boolean isPackageContentShown();

    boolean isUserContentShown();

    CategoryList getCategoryList();

    CreatorList getCreatorList();

    List getAllMetadataEntries();

    void runTask(String name, Runnable runnable);

    void addParameterMenuItems(AutomatableParameter parameter, MenuContext context, List items);

    void showParameterMenu(AutomatableParameter parameter, int x, int y);

    EngineSession getEngineSession();

    /**
     * The Ms suffix gives milliseconds as the unit of the delay.
     */
    long getStartupDelayMs();

    void closeWindow(long id);

    void restartEngineSession();

    boolean isPathAllowed(File file);

    String getPlatformName();

    String getInstanceName();

    com.drarovan.flt.document.file.FileResolver getFileResolver();

    /**
     * Both sample calls read a local file location and can fail with an IOException, which callers
     * must handle.
     */
    com.drarovan.flt.sample_analysis.SampleAnalysis analyzeSample(com.drarovan.flt.document.file.LocalFileLocation location) throws IOException;

    MultisampleData loadMultisample(SampleFolder folder, com.drarovan.flt.document.file.LocalFileLocation location) throws IOException;

    unnamed.ApplicationServices getApplicationServices();

    StudioDisplayState getStudioDisplayState();

    void increaseZoom();

    void decreaseZoom();
}
