package com.drarovan.flt.app.testing.tests.dnd;

import com.drarovan.ramona.core.InsertNotPossibleException;

import unnamed.Completion;
import unnamed.Element2;
import unnamed.Project;
import unnamed.Target3;
import unnamed.TrackException;

/**
 * Receives the result of an insertion and reports it to the test as the observed action.
 */
class InsertionCallback implements Completion
{
  final AutoDragAndDropTests tests;
  final Project project;
  final Target3 target;
  final Element2 insertionPoint;

  InsertionCallback(AutoDragAndDropTests tests, Project project, Target3 target, Element2 insertionPoint)
  {
    this.tests = tests;
    this.project = project;
    this.target = target;
    this.insertionPoint = insertionPoint;
  }

  /**
   * A refused insert maps to "not possible", a track error to "do nothing"; anything else fails
   * the test.
   */
  @Override
  public void onError(Exception ex)
  {
    // check if the insertion is possible
    if (ex instanceof InsertNotPossibleException)
    {
      tests.checkActionIsExpected (ExpectedAction.NOT_POSSIBLE);
    }
    else if (ex instanceof TrackException)
    {
      tests.checkActionIsExpected (ExpectedAction.DO_NOTHING);
    }
    else
    {
      tests.fail (ex, false);
    }
  }

  @Override
  public void onComplete ()
  {
    // ensure that this kind of project supports drag and drop at all
    if (project.hasDragSupport())
    {
      // check that the action is possible and report the insertion point and mode
      tests.checkActionIsExpected(ExpectedAction.createInsert (target, insertionPoint, tests.mInsertModifiers));
    }
    else
    {
      // report that this action isn't implemented, yet
      tests.checkActionIsExpected (ExpectedAction.NOT_IMPLEMENTED);
    }
  }
}
