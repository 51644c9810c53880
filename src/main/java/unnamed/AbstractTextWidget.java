/*
 * Keeps a widget's text and reports each change to it. setText and applyText store a new value
 * only when it differs from the current one, then call the onTextChanged hook and then notify the
 * ChangeSupport registered for this widget, passing a binding to the type's text property with the
 * new and old text. Listener sets live in one static map shared by all instances and keyed by
 * widget; addListener creates entries on demand, and removeListener and dispose drop them. The
 * facet accessors answer with the resolved MultiLineTextWidget or its type singleton.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.PropertyBinding;

import java.util.HashMap;

public abstract class AbstractTextWidget extends WidgetBase implements TextWidgetApi
{
    @Override
    public void dispose()
    {
        assert TextWidgets.check( !isSealed() );
        // The static map holds the widget as a key, so without this removal a disposed widget and
        // its listeners would stay reachable.
        if (listenersByWidget != null) listenersByWidget.remove( this );
        super.dispose();
    }

    public MultiLineTextWidget getWidget()
    {
        return (MultiLineTextWidget) MultiLineTextWidgetType.INSTANCE.lookup( (MultiLineTextWidget) this );
    }

    public MultiLineTextWidgetType getType()
    {
        return MultiLineTextWidgetType.INSTANCE;
    }

    public PropertyBinding getTextBinding()
    {
        assert TextWidgets.check( isInitialized() );
        return new PropertyBinding(this, getType().getTextProperty());
    }

    public String getText()
    {
        assert TextWidgets.check( isInitialized() );
        return text;
    }

    public void setText( String text )
    {
        assert isInitialized();
        applyText( text );
    }

    protected void applyText( String text )
    {
        assert isInitialized();
        // With assertions off, a null argument is not caught here and fails with a
        // NullPointerException at the equals call below.
        assert text != null;
        // Setting the same text twice, e.g. "a" then "a", runs the hook and fires the event for
        // the first call only.
        if (!text.equals( this.text ))
        {
            String oldValue = this.text;
            this.text = text;
            // The field is updated before the hook and the event, so both see the new text in
            // this.text and the previous one in oldValue.
            onTextChanged( oldValue );
            if (listenersByWidget != null)
            {
                ChangeSupport listeners = (ChangeSupport)listenersByWidget.get( this );
                if (listeners != null)
                {
                    listeners.fireValueChanged(
                        getTextBinding(), text, oldValue
                    );
                }
            }
        }
    }

    protected void onTextChanged( String oldValue )
    {
        assert TextWidgets.check( isInitialized() );
    }

    public void addListener( EventListener l )
    {
        assert TextWidgets.check( l != null );
        assert TextWidgets.check( isInitialized() );
        assert TextWidgets.check( !isSealed() );
        if (listenersByWidget == null) listenersByWidget = new HashMap();
        ChangeSupport listeners = (ChangeSupport)listenersByWidget.get(this);
        if (listeners == null)
        {
            listeners = new ChangeSupport();
            listenersByWidget.put( this, listeners );
        }
        listeners.addListener(
            l
        );
    }

    public void removeListener( EventListener l )
    {
        assert TextWidgets.check( isInitialized() );
        assert TextWidgets.check( listenersByWidget != null );
        if (listenersByWidget != null)
        {
            ChangeSupport listeners = (ChangeSupport)listenersByWidget.get( this );
            if (listeners != null)
            {
                listeners.removeListener( l );
                // The entry is dropped once the last listener goes, so the next addListener starts
                // a fresh ChangeSupport.
                if (listeners.getListenerCount() == 0)
                {
                    listenersByWidget.remove( this );
                }
            }
        }
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
    }

    @Override public Object clone() {return (this.getWidget());}

    @Override
    public WidgetType getWidgetType() {return (this.getType());}

    @Override public WidgetBase asWidget() {return (this.getWidget());}

    @Override public Context2 asCore() {return (this.getWidget());}

    // Text listeners of all widgets, keyed by widget and created on first registration
    private static HashMap listenersByWidget;
    /**
     * Starts empty; MultiLineTextWidgetType.applyStringProperty writes this field directly,
     * skipping applyText's equality check, hook and notification.
     */
    protected String text = "";

    protected AbstractTextWidget() {}

    protected final void seal()
    {

    }

    @Override public WidgetTypeRef getTypeRef() {return (this.getType());}

    @Override public Device2 getDeviceContext() {return (this.getType());}

    @Override public MultiLineTextWidget asComponent() {return (this.getWidget());}

    @Override public PeerInput getEventContext() {return (this.getType());}

    @Override public Component asUnit() {return (this.getWidget());}

    @Override public PeerTiming getTiming() {return (this.getType());}

    @Override public EditorDelegate getEditorDelegate() {return (this.getWidget());}

    @Override public Group toGig() {return (this.getWidget());}

    @Override public Clip2 getStateContext() {return (this.getType());}

}
