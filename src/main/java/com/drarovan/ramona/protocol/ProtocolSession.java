/*
 * Contract for a connected session: it exposes the core context, state, serializer, deserializer
 * and module registry it works with, answers permission and support checks for messages and
 * groups, and carries traffic both ways by accepting requests and sending messages, replies,
 * events and value notifications.
 */
package com.drarovan.ramona.protocol;

import com.drarovan.ramona.core.DeviceBase;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.core.CoreState;
import com.drarovan.ramona.serial.ClipEventCore;
import com.drarovan.ramona.serial.Font;

import java.util.List;

import unnamed.ActionSetting;
import unnamed.EventProperty;
import unnamed.Message;
import unnamed.ModuleRegistry;
import unnamed.Request;

public interface ProtocolSession extends DeviceBase {
    ProcessorLookup getCoreContext ();

    CoreState getCoreState();

    ClipEventCore getSerializer();

    Font getDeserializer();

    ModuleRegistry getModule();

    boolean isActive();

    boolean isConnected();

    boolean checkPermission(Message message, Group group);

    boolean isAllowed(Group group);

    boolean isSupported(Message message);

    /**
     * Declared to throw InvalidRequestException, so every caller must handle a rejected request.
     */
    void handleRequest(Request request) throws InvalidRequestException;

    void sendMessage(Message message, Group group);

    void sendReply(Message message, Group group);

    boolean isClosed();

    void fireEvent(ActionSetting setting, Group group, Object[] params);

    void dispatch(ActionSetting setting, Group group, List state, boolean reset);

    void notifyValue(EventProperty setting, Group group, Object value);
}
