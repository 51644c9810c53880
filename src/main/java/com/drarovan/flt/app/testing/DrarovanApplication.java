package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.packaging.manager.PackageManager;
import com.drarovan.flt.sample_analysis.AnalysisCache;

import java.io.File;
import java.util.UUID;

import unnamed.AsyncResult;
import unnamed.ControllerScriptRegistry;
import unnamed.Notifications;
import unnamed.Project;
import unnamed.ProjectBase;
import unnamed.ProjectListener;
import unnamed.ScriptConsole;

/**
 * The application as the in-app tests use it: it creates, opens and saves projects, finds device
 * files and the installed documents, and hears the life cycle of the projects it hosts.
 */
public interface DrarovanApplication extends ProjectListener {

    Project createProject(int framesPerBuffer, int ioBufferSizeHint, ProjectListener host);

    /**
     * Opens the project file; the result receives the project once it is loaded.
     */
    void openProject(File file, ProjectListener host, ProjectBase result);

    void save(Project project, AsyncResult result);

    /**
     * The file of the native device with the given id.
     */
    File findNative(UUID deviceId) throws DeviceNotFoundException;

    File getDeviceFile(UUID deviceId) throws DeviceNotFoundException;

    PackageManager getPackageManager();

    AnalysisCache getAnalysisCache();

    File getSettingsFile();

    File getInstalledPacksFolder();

    File getHelpFolder();

    File getUserGuide(String language);

    File getControlSurfaceGuide();

    File getControlSurfaceApiReference();

    ControllerScriptRegistry getControllerRegistry();

    Notifications getNotifications();

    ScriptConsole getScriptConsole();

    void showScriptConsole();

    void hideScriptConsole();
}
