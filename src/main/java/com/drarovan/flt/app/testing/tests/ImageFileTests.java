/*
 * Creates one test per image-typed file under "images-to-show" and shows each image in a window.
 * testShowImage loads the file through the application's image loader, opens an ImageWindow with
 * the image as its content, waits briefly and then queues the window's close. Files whose names
 * start with "invalid" may fail to load without failing the test.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.graphics.RenderTarget;

import java.io.IOException;

import unnamed.FileType2;
import unnamed.ImageContent;
import unnamed.ImageFileType;
import unnamed.ImageWindow;

public class ImageFileTests extends DrarovanStudioTestDataFileTest {

    @Override
    protected String getTopLevelDirectoryPath() {
        return "images-to-show";
    }

    @Override
    protected boolean shouldCreateTestForFileType(final FileType2 fileType) {
        return fileType instanceof ImageFileType;
    }

    @TestOptions
    public void testShowImage() throws InterruptedException {
        // A null image, which comes from an expected load failure, means no window is shown.
        final RenderTarget image = getOpt(this::loadImage);
        if (image != null) {
            final ImageWindow testWindow = get(() -> showImageInWindow(image));
            // The window stays visible for about 100 ms before its close is queued with asyncExec.
            Thread.sleep(100);
            asyncExec(testWindow::close);
        }
    }

    private RenderTarget loadImage() {
        final StudioApplication app = StudioApplication.getInstance();
        final boolean invalid = getFile().getName().startsWith("invalid");
        try {
            return app.getDisplayState().getImageLoader().load(getFile());
        } catch (IOException e) {
            // For an "invalid" file, a load error is the expected outcome, so it returns null
            // instead of failing.
            if (invalid) {
                return null;
            }
            fail("Could not load and show image file", e);
            return null;
        }
    }

    private ImageWindow showImageInWindow(final RenderTarget image) {
        final ImageWindow testWindow = ImageWindow.create();
        final ImageContent content = ImageContent.of(image);
        testWindow.setContent(content);
        testWindow.setVisible(true);
        return testWindow;
    }
}
