package com.torvira.youe.api;

/**
 * EventBus message between the trip and shop screens: eventType names the event ("1", "2", "56",
 * "0x44"), object carries its comma-joined values.
 */
public class EventBusCarrier {
    private String eventType;
    private String object;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
