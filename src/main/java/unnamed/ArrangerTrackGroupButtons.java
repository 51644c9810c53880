/*
 * Singleton panel definition for a track-group buttons widget. It registers the default button
 * list, is not pinnable and is filed under the core/track category. The model factory and the view
 * factory both call createWidget, so each call yields a new TrackGroupButtonsWidget.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class ArrangerTrackGroupButtons extends WidgetPanelDefinition
{
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ArrangerTrackGroupButtons INSTANCE = new ArrangerTrackGroupButtons();

    private ArrangerTrackGroupButtons()
    {
        super( "arranger_track_group_bta_buttons_widget", 2969 );
    }

    @Override
    public void registerButtons()
    {
        addButtons( WidgetPanelDefinition.DEFAULT_BUTTONS );
    }

    @Override
    protected void addButtons( final List buttons )
    {
        super.addButtons( buttons );
    }

    @Override
    public void onAttach()
    {
        super.onAttach();
    }

    @Override
    public Class getWidgetClass()
    {
        return TrackGroupButtonsWidget.class;
    }

    protected TrackGroupButtonsWidget createWidget()
    {
        return new TrackGroupButtonsWidget();
    }

    @Override
    public boolean isPinnable()
    {
        return false;
    }

    @Override
    public String getCategoryPath()
    {
        return "core/track";
    }

    @Override
    protected AbstractTimelineBase createModel()
    {
        return createWidget();
    }

    @Override
    protected Group createView()
    {
        return createWidget();
    }
}
