/*
 * Smoke tests that build windows and popups inside get, then show and close each one in separate
 * exec calls. Each test passes if nothing throws along the way. createWindow and createPopupWindow
 * assert that they run on the event dispatch thread, so they are called only from inside get.
 */
package com.drarovan.widget.tests;

import com.drarovan.base.testing.AnnotationBasedTest;
import com.drarovan.base.testing.TestOptions;

import unnamed.AppContext;
import unnamed.DisplayHost;
import unnamed.Dimensions;
import unnamed.EditorStyle;
import unnamed.PopupAnchor;
import unnamed.PopupWindow;
import unnamed.TextLabel;
import unnamed.ThreadChecks;
import unnamed.Window;
import unnamed.WindowType;

public class GUIToolkitTests extends AnnotationBasedTest {
    @TestOptions
    public void testShowTextWithSurrogatePairs() {
        // The first two code points are above 0xFFFF, so each becomes a surrogate pair: 2 + 2 + 5
        // = 9 chars, which is what the check expects.
        String testString = new String(new int[]{65536, 127829, 72, 69, 76, 76, 79}, 0, 7);
        check("is multi char encoding", testString.length()).isEqualTo(9);
        showWindowWithText(testString);
    }

    @TestOptions
    public void testShowTextWithInvalidData() {
        // 0xD800 is a high surrogate with no low surrogate after it, so the string is not
        // well-formed UTF-16.
        showWindowWithText(new String(new char[]{0xD800, 72, 69, 76, 76, 79}));
    }

    /**
     * Uses the same string as both the label text and the window title, so both text paths see the
     * test data; the label is drawn at half scale on each axis.
     */
    private void showWindowWithText(String testString) {
        final Window win = get(() -> {
            final Window win1 = Window.create();
            win1.setWindowType(WindowType.DEFAULT);
            win1.setSize(new Dimensions(600L, 600L));
            final TextLabel textLabel = TextLabel.create(testString);
            textLabel.setScaleX(0.5f);
            textLabel.setScaleY(0.5f);
            win1.setContent(EditorStyle.create(textLabel, true, true));
            win1.setTitle(testString);
            return win1;
        });
        exec(() -> {
            win.show(true);
        });
        exec(() -> {
            win.close();
        });
    }

    @TestOptions
    public void testShowEmptyPopupWindow() {
        final PopupWindow popup = get(() -> {
            PopupWindow popup1 = PopupWindow.create();
            final DisplayHost display = AppContext.getInstance().getDisplay();
            popup1.setAnchor(new PopupAnchor(display, 0, 0, false));
            return popup1;
        });
        exec(() -> popup.show(true));
        exec(() -> popup.close());
    }

    @TestOptions
    public void testCreateAndShowLotsOfWindowWidgets() {
        // number is i + 1, so the labels run from 1 to 1000, and each window is closed before the
        // next one is created.
        for (int i = 0; i < 1000; i++) {
            final int number = i + 1;
            final Window window = get(() -> createWindow(number));
            exec(() -> window.show(true));
            exec(() -> window.close());
        }
    }

    private Window createWindow(int number) {
        assert ThreadChecks.check(isEventDispatchThread());
        final Window window = Window.create();
        window.setContent(EditorStyle.create(TextLabel.of(String.valueOf(number)), true, true));
        window.setWindowType(WindowType.DEFAULT);
        window.setSize(new Dimensions(600L, 600L));
        return window;
    }

    @TestOptions
    public void testCreateAndShowLotsOfPopupWindowWidgets() {
        for (int i = 0; i < 1000; i++) {
            final int number = i + 1;
            final PopupWindow window = get(() -> createPopupWindow(number));
            exec(() -> window.show(true));
            exec(() -> window.close());
        }
    }

    private PopupWindow createPopupWindow(int number) {
        assert ThreadChecks.check(isEventDispatchThread());
        final PopupWindow window = PopupWindow.create();
        window.setContent(EditorStyle.create(TextLabel.of(String.valueOf(number)), true, true));
        final DisplayHost display = AppContext.getInstance().getDisplay();
        // Anchors the popup at position 0, 0 on the current display, the same as in
        // testShowEmptyPopupWindow.
        window.setAnchor(new PopupAnchor(display, 0, 0, false));
        window.setSize(new Dimensions(600L, 600L));
        return window;
    }
}
