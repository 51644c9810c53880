/*
 * Drives the application's script console from the test runner: one test shows and then hides it,
 * the other shows it, writes a large volume of text into it and hides it again. Showing and hiding
 * are wrapped in exec, while the bulk writes call the console directly.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanApplication;
import com.drarovan.flt.app.testing.DrarovanStudioTest;

import unnamed.ScriptConsole;

public class ControlScriptConsoleTests extends DrarovanStudioTest {

    @TestOptions
    public void testShowAndHideConsole() {
        final DrarovanApplication application = getApplication();
        exec(application::showScriptConsole);
        exec(application::hideScriptConsole);
    }

    @TestOptions
    public void writeLotsOfDataToConsole() {
        final DrarovanApplication application = getApplication();
        exec(application::showScriptConsole);
        final ScriptConsole console = application.getScriptConsole();
        final int lines = 500000;
        // Each of the 500000 iterations writes twice, once with append and once with appendLine,
        // so the console receives 1,000,000 writes in total.
        for (int i = 1; i <= lines; ++i) {
            console.append("", "Line " + i);
            console.appendLine("", "Line " + i);
        }
        exec(application::hideScriptConsole);
    }
}
