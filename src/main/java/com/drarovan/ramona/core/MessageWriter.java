package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The message an edit writes when it is committed: the values (ids, nodes, states) that the edit
 * touches, in the order they were written, and a text that names it. A writer that fails, aborts
 * or is marked invalid stops the edit; writeEmpty sends an empty message instead of none. As a
 * change collector it collects the nodes it writes, and a rejected change stops it.
 */
public class MessageWriter extends ChangeCollector implements OperationContext, unnamed.Writer
{
  private final List<Object> values = new ArrayList<>();
  private final StringBuilder text = new StringBuilder();
  private boolean ended;
  private boolean failed;
  private boolean empty;

  public void write(final Object value)
  {
    assert !ended;
    values.add(value);
  }

  public void writeValue(final Object value)
  {
    write(value);
  }

  /** Writes the value; as a change collector, the value is also one of the collected nodes. */
  @Override
  public void add(final Object value)
  {
    super.add(value);
    write(value);
  }

  /** As a change collector: a rejected change stops the message. */
  @Override
  public void reject()
  {
    super.reject();
    fail();
  }

  public void writeItem(final Object value)
  {
    write(value);
  }

  public void writeMessage(final Object value)
  {
    write(value);
  }

  /** Adds to the text that describes the message. */
  public void append(final String s)
  {
    text.append(s);
  }

  /** Ends the message with nothing in it; it is still sent. */
  public void writeEmpty()
  {
    values.clear();
    empty = true;
    ended = true;
  }

  /** Stops the message: the edit that writes it is dropped. */
  public void fail()
  {
    failed = true;
    ended = true;
  }

  public void abort()
  {
    fail();
  }

  public void markInvalid()
  {
    fail();
  }

  /** Ends the message as it is. */
  public void end()
  {
    ended = true;
  }

  public void close()
  {
    end();
  }

  public void flush()
  {
    end();
  }

  public List<Object> getValues()
  {
    return Collections.unmodifiableList(values);
  }

  public String getText()
  {
    return text.toString();
  }

  public boolean isFailed()
  {
    return failed;
  }

  /** Writes the number as one value of the message. */
  @Override
  public void writeInt(final int value)
  {
    write(Integer.valueOf(value));
  }

  /** Writes the id of a relationship of the target: the id alone is the value written. */
  @Override
  public void write(final Group target, final int relationId)
  {
    assert target != null;
    writeInt(relationId);
  }
}
