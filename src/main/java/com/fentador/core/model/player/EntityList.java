package com.fentador.core.model.player;

import java.util.ArrayList;

/** A list of entities. */
public class EntityList extends ArrayList<Entity> {
}
