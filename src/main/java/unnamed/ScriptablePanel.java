/*
 * Panel widget that runs scripts stored on its ClickablePanelItem. A click or a selection-button
 * gesture runs the item's script, and the context action runs the item's context script. Each of
 * these hooks falls back to the superclass when the relevant script is empty. Every script runs in
 * a context built for the nearest enclosing Panel. Parse and execution errors are printed and not
 * thrown.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.ramona.script.ScriptExecutionException;
import com.drarovan.ramona.script.ScriptParseException;

public class ScriptablePanel extends AbstractPanel
{
    public static ScriptablePanel create(ClickablePanelItem panel, WidgetListener listener)
    {
        ScriptablePanel item = new ScriptablePanel();
        item.init(panel, listener);
        // init must run before completeInit; the finished item is checked for consistency only
        // while assertions are on.
        item.completeInit();
        assert Assertions2.check(item.isConsistent());
        return item;
    }

    protected ScriptablePanel()
    {
    }

    protected final void init(ClickablePanelItem panel, WidgetListener listener)
    {
        super.init(panel, listener);
        // The hook runs only after the superclass init has stored the panel and listener.
        onInitComplete();
    }


    @Override
    protected boolean acceptsClick(double mouseX, double mouseY, InputModifiers inputModifiers, DoubleRectangle doubleRectangle)
    {
        // A non-empty script makes the widget accept every click, whatever its position or
        // modifiers; only with an empty script does the superclass decide.
        if (!getPanel().getScript().isEmpty())
        {
            return true;
        }

        return super.acceptsClick(mouseX, mouseY, inputModifiers, doubleRectangle);
    }

    @Override
    protected void onClick(ClickGesture gesture)
    {
        final String script = getPanel().getScript();
        // With an empty script a click does nothing here, which keeps the non-empty precondition
        // of runScript.
        if (!script.isEmpty())
        {
            runScript(script);
        }
    }

    @Override
    protected AbstractDragInteraction createDragInteraction(MouseButton button, double localX, double localY,
                                                            InputModifiers inputModifiers, int clickCount)
    {
        final String text = getPanel().getScript();
        // Only the selection button gets the script interaction; other buttons, or an empty
        // script, go to the superclass.
        if (!text.isEmpty() && button.equals(MouseButton.SELECTION))
        {
            return new ScriptTextHandler(this, text);

        }
        return super.createDragInteraction(button, localX, localY, inputModifiers, clickCount);
    }


    @Override
    protected NamedConsumerWidget createContextAction(double x, double y, InputModifiers modifiers)
    {
        final String script = getPanel().getContextScript();
        if (!script.isEmpty())
        {
            // The action is labelled with the script text itself and runs it when triggered.
            return new NamedConsumerWidget(script, gesture -> runScript(script));
        }

        return super.createContextAction(x, y, modifiers);
    }


    void runScript(final String script)
    {
        assert Assertions3.check(script != null);
        assert Assertions3.check(!script.isEmpty());

        try
        {
            // Without an enclosing Panel there is no context to run in, so the method returns
            // without running anything.
            final Panel module = (Panel) getPanel().findParent(Panel.class);
            if (module == null)
            {
                return;
            }
            final ScriptContext scriptContext = ScriptContexts.create(module, false);
            // The script is parsed anew on every call and then executed in the fresh context.
            com.drarovan.ramona.script.Script.parse(script).execute(scriptContext);
        }
        catch (final ScriptParseException pe)
        {
            // Parse and execution failures are only printed; any other exception still propagates
            // to the caller.
            pe.printStackTrace();
        }
        catch (final ScriptExecutionException se)
        {
            se.printStackTrace();
        }
    }
}
