/*
 * A ModelObject that adds nothing and only passes its context to the superclass.
 */
package unnamed;


public class PlainModelObject extends ModelObject
{
	public PlainModelObject(ModelContext context) {
		super(context);
	}
}
