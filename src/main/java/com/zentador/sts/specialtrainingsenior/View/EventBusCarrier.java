package com.zentador.sts.specialtrainingsenior.View;

/**
 * An EventBus event; its type says what happened ("1": focus the first blank again).
 */
public class EventBusCarrier {
    private String eventType;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
