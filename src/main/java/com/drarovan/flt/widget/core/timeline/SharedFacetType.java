package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of SharedFacet: it answers an object seen as a SharedFacet, and fails when the object is not one.
 */
public class SharedFacetType extends TrackTimelineHeaderWidget
{
  public static final SharedFacetType instance = new SharedFacetType();

  private SharedFacetType()
  {
    super("shared_facet", 0);
  }

  public Class getInstanceClass()
  {
    return SharedFacet.class;
  }

  public Object duplicate(Object object)
  {
    return SharedFacet.class.cast(object);
  }
}
