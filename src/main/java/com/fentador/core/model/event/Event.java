package com.fentador.core.model.event;

import com.fentador.core.model.World;

/** Something that happens to the world in a turn. */
public abstract class Event
{
	public abstract void execute(World world);
}
