package com.fentador.core.model.event;

import java.util.ArrayList;

/** A list of events. */
public class EventList extends ArrayList<Event>
{
}
