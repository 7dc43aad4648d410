package com.fentador.core.model.world;

import java.util.ArrayList;

/** A list of provinces. */
public class ProvinceList extends ArrayList<Province> {
}
