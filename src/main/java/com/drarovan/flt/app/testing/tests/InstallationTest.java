/*
 * Checks that documentation shipped with the installation exists: the English user guide, the
 * control surface guide and the control surface API reference.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;

import java.util.Locale;

public class InstallationTest extends DrarovanStudioTest {

    @TestOptions
    public void checkUserGuide() {
        // The guide is looked up by the language's English display name, which is "English".
        check("English", getApplication().getUserGuide(Locale.ENGLISH.getDisplayLanguage(Locale.ENGLISH)).exists());
    }

    @TestOptions
    public void checkControlSurfaceGuide() {
        check("Exists", getApplication().getControlSurfaceGuide().exists());
    }

    @TestOptions
    public void checkControlSurfaceApiReference() {
        check("Exists", getApplication().getControlSurfaceApiReference().exists());
    }

}
