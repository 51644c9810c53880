package unnamed;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the main window's screen, after the demo choice. Every component the window holds (found
 * through the fields of the window and of the components it reaches) is a descendant of the
 * window, laid out inside it (the content of a scroll panel inside the panel's place, as scrolled); a frame of the display paints each visible one into the window's
 * buffer; a resize of the window, as the window system reports it, lays the window out again at
 * its new size.
 */
class MainWindowScreenTest
{
    @TempDir
    Path dir;

    @Test
    void theMainWindowIsLaidOutPaintedAndLaidOutAgainWhenResized() throws Exception
    {
        StartBehindMachineId.runInProgram(dir, MainWindowScreenTest.class, "steps");
    }

    static Object steps(final MainWindow window)
    {
        checkLaidOut(window, 1920, 1080);
        DummyScreen.resize((TopLevelWindowHandle) window.getNativeWindow(), 1280, 720);
        return (Callable<Object>) () -> {
            checkLaidOut(window, 1280, 720);
            return painted(window, 50);
        };
    }

    /** Waits (up to the given number of moments) for a frame after the resize, then checks what it painted. */
    private static Object painted(final MainWindow window, final int moments) throws ReflectiveOperationException
    {
        if (window.isDirty() && moments > 0) {
            return (Callable<Object>) () -> painted(window, moments - 1);
        }
        final Field buffer = Class.forName("com.drarovan.dummy_windowing_system.DummyTopLevelWindowHandle")
            .getDeclaredField("buffer");
        buffer.setAccessible(true);
        Assertions.assertNotNull(buffer.get(window.getNativeWindow()), "a frame was painted into the window's buffer");
        for (final Component c : components(window)) {
            if (shown(c)) {
                Assertions.assertFalse(c.isDirty(), c + " was painted in the frame");
            }
        }
        return null;
    }

    private static void checkLaidOut(final MainWindow window, final long width, final long height)
    {
        Assertions.assertEquals(width, window.getWidth());
        Assertions.assertEquals(height, window.getHeight());
        window.validateTreeLayout();
        final List<Component> all = components(window);
        Assertions.assertTrue(all.size() > 60, "the window holds its widgets: " + all.size());
        for (final Component c : all) {
            Assertions.assertTrue(c == window || c.isDescendantOf(window), c + " is in the window");
            final LongPoint at = c.getScreenPosition();
            // The content of a scroll panel reaches up and down past the panel, which shows the part scrolled to.
            final ScrollPanel panel = c.findAncestor(ScrollPanel.class);
            final boolean inView = panel == null || at.getY() >= panel.getScreenPosition().getY()
                && at.getY() + c.getHeight() <= panel.getScreenPosition().getY() + panel.getHeight();
            Assertions.assertTrue(at.getX() >= 0 && at.getX() + c.getWidth() <= width
                && (!inView || at.getY() >= 0 && at.getY() + c.getHeight() <= height), c + " at " + at + " " + c.getBounds() + " lies in the window");
        }
        // The pages fill the window but for its menu bar, frame and status area.
        final Component pages = (Component) window.getFrame().getContentComponent();
        Assertions.assertTrue(pages.getWidth() > width - 10 && pages.getHeight() > height - 40, pages.getBounds().toString());
    }

    private static boolean shown(final Component c)
    {
        for (Component p = c; p != null; p = p.getParent()) {
            if (!p.isVisible()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The components reached from the window through fields, collections, maps and arrays; a value
     * model that a control is bound to (such as a mute toggle's) is a value, not a widget of the window.
     */
    private static List<Component> components(final MainWindow window)
    {
        final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        final List<Component> found = new ArrayList<>();
        final List<Object> todo = new ArrayList<>(List.of(window));
        while (!todo.isEmpty()) {
            final Object o = todo.remove(todo.size() - 1);
            if (o == null || !seen.add(o)) {
                continue;
            }
            if (o instanceof java.util.Collection) {
                todo.addAll((java.util.Collection<?>) o);
            } else if (o instanceof java.util.Map) {
                todo.addAll(((java.util.Map<?, ?>) o).values());
            } else if (o instanceof Object[]) {
                todo.addAll(java.util.Arrays.asList((Object[]) o));
            } else if (o instanceof Component && !(o instanceof ValueModel)) {
                found.add((Component) o);
                for (Class<?> type = o.getClass(); type != null; type = type.getSuperclass()) {
                    for (final Field field : type.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()
                            && !field.getName().equals("parent") && field.trySetAccessible()) {
                            try {
                                todo.add(field.get(o));
                            } catch (IllegalAccessException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                }
            }
        }
        return found;
    }
}
