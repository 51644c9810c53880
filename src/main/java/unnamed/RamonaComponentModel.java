package unnamed;

public interface RamonaComponentModel {

  // The accessors AbstractRamonaDevice answers: itself, or the object it stands for, at each level of its chain.
  AbstractTimelineBase asAbstractTimelineBase();

  TextContext getTextContext();

  BwpContext getBwpContext();
}
