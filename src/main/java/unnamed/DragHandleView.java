package unnamed;

/** The drag handle view kind, named by the accessors that return it. */
public abstract class DragHandleView extends Component
{
	/** What a drag of the handle fires, whatever the position (null: nothing). */
	Callback callback;

	/** A drag handle's action. */
	interface Callback
	{
		void invoke();
	}
}
