/*
 * Windows shell helpers over a native ShellExecute binding: openPath opens a target with its
 * default handler, revealPath selects it in explorer.exe, and both report true only when the
 * native call returns 0.
 */
package com.drarovan.base.platform;

public final class WindowsPlatform
{
    static
    {
        Platform.ensureLoaded();
    }

    public static boolean openPath(final String name)
    {
        return ShellExecute(0, "open", name, null, null, 1 /* SW_SHOWNORMAL */) == 0;
    }

    public static boolean revealPath(final String name)
    {
        return ShellExecute(0, null, "explorer.exe", "/select," + name, null, 1 /* SW_SHOWNORMAL */) == 0;
    }

    private static native int ShellExecute(long window, String operation, String filename, String param,
            String dir, int showCmd);

    public static String getLocalAppDataDir()
    {
        return System.getenv("LOCALAPPDATA");
    }

}
