package unnamed;

public interface EvaluationContextOwner {

  // The accessors DetailEditorBase answers: itself, or the object it stands for, at each level of its chain.
  com.drarovan.ramona.core.Value getValue();

  WidgetObjectType widgetType();

  InteractiveObjectType interactiveType();

  InteractiveObject asInteractive();
}
