/*
 * Panel that shows its target's parameters as a single-selection list, rebuilt whenever the model
 * changes. Each rebuild takes one shared selection forwarder off the old list, builds a new list
 * over an adapter of the target, and attaches the forwarder again. This is how selections reach
 * the device editor's parameter target. Instances come from create, which runs initialization
 * before finishInit.
 */
package unnamed;

public class ParameterListPanel extends ModelPanel
{
   public static ParameterListPanel create()
   {
      ParameterListPanel parameterListPanel = new ParameterListPanel();
      parameterListPanel.initComponents();
      parameterListPanel.finishInit();
      assert Assertions3.check( parameterListPanel.isInitialized() );
      return parameterListPanel;
   }

   protected ParameterListPanel()
   {
   }

   protected final void initComponents()
   {
      super.initPanel();
      initPanelFields();
   }

   private Component buildParameterList( final Object model )
   {
      // The forwarder is shared by every list, so it comes off the old list first; otherwise the
      // old list would keep forwarding.
      if ( parameterList != null )
      {
         //noinspection unchecked
         parameterList.removeSelectionListener( eventListener );
      }

      // A null argument clears both the list and the adapter and leaves the panel with no content.
      if ( model == null )
      {
         parameterList = null;
         listAdapter = null;
         return null;
      }
      else
      {
         parameterList = ListWidget.create();
         parameterList.setRowHeight( 30 );
         parameterList
            .setStyle( (ListStyle)getApplication().getStyleSheet().getStyle( "Parameter List" ) );
         parameterList.setBackgroundColor( (Color2)getSkin().getListBackground() );
         //noinspection unchecked
         parameterList.addSelectionListener( eventListener );

         listAdapter = new ParameterListAdapter( target );
         listAdapter.setModel( model );

         parameterList.setFocusable( false );
         parameterList.setMultiSelection( false );

         // The adapter's content goes into an untitled scroll panel that serves as the list
         // header.
         ScrollPanel scrollPanel = ScrollPanel.create( "", false );
         scrollPanel.setContent( listAdapter.getContent() );
         parameterList.setHeader( scrollPanel );

         parameterList.setModel( listAdapter );
         parameterList.setFillsViewport( true );
      }

      return parameterList;
   }

   @Override
   public void dispose()
   {
      // The forwarder is detached before the base disposes, so the list stops calling back into
      // this panel.
      if ( parameterList != null )
      {
         //noinspection unchecked
         parameterList.removeSelectionListener( eventListener );
         parameterList = null;
      }
      super.dispose();
   }

   @Override
   protected void onModelChanged( final Object model )
   {
      super.onModelChanged( model );
      // The list is built from target rather than from model; a null target leaves the panel
      // empty.
      setContent( (ContentWidget)buildParameterList( target ) );
   }

   private ListWidget parameterList;
   private ParameterListAdapter listAdapter;
   private EventListener eventListener = new EventForwarder3( this );
}
