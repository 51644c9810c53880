package com.drarovan.ramona.core;

/**
 * Controls the playback of one sequence, as its definition describes it; expressions reach it
 * under the name "automation_sequence".
 */
public class SequenceController implements PlaybackController
{
   private final Object sequence;
   private final Object definition;

   public SequenceController(final Object sequence, final Object definition)
   {
      this.sequence = sequence;
      this.definition = definition;
   }

   public Object getSequence()
   {
      return sequence;
   }

   public Object getDefinition()
   {
      return definition;
   }
}
