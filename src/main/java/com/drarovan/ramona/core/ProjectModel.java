package com.drarovan.ramona.core;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.SandboxMode;
import unnamed.ValueCell;

/**
 * A project as the views and tasks that work on it see it, such as the project shown in a main
 * window. Each project keeps its settings (such as how its plug-ins are sandboxed) in a store of
 * its own.
 */
public interface ProjectModel {

    /** The key under which the settings hold the sandbox mode. */
    String SANDBOX_MODE = "sandbox_mode";

    /** The project's settings, made on first use; listeners are told each change. */
    default PreferenceStore getSettings() {
        return SettingsStores.of(this);
    }

    /** How the project's plug-ins are sandboxed; all in one process until a mode is set. */
    default SandboxMode getSandboxMode() {
        return (SandboxMode) getSettings().get(SANDBOX_MODE, SandboxMode.TOGETHER);
    }

    /** The switch for scaling plug-in windows to the display's DPI in this project; on at first. */
    default Object getSettingsContext() {
        return SettingsStores.dpiScaling(this);
    }

    /** The settings of each project, kept as long as the project is. */
    final class SettingsStores {
        private static final Map<ProjectModel, PreferenceStore> STORES = new WeakHashMap<>();

        private SettingsStores() {
        }

        static synchronized PreferenceStore of(final ProjectModel project) {
            return STORES.computeIfAbsent(project, p -> new PreferenceStore());
        }

        private static final Map<ProjectModel, ValueCell> DPI_SCALING = new WeakHashMap<>();

        static synchronized ValueCell dpiScaling(final ProjectModel project) {
            return DPI_SCALING.computeIfAbsent(project, p -> new ValueCell(Boolean.TRUE));
        }
    }
}
