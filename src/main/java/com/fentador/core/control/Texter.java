/*
 * Formats game quantities as integer text with English thousands separators, so 4000 becomes 4,000
 * whatever the default locale. Each public method widens its value to long and hands it to the one
 * private formatter.
 */
package com.fentador.core.control;

import java.text.NumberFormat;
import java.util.Locale;

/** Turns game numbers into text, with thousands grouped. */
public final class Texter {
	
	/** Hidden constructor. */
	private Texter() {
	}
	
	public static String moneyText(long money) {
		return numberText(money);
	}
	
	public static String populationText(long population) {
		return numberText(population);
	}
	
	public static String productionText(long production) {
		return numberText(production);
	}
	
	public static String militaryText(long military) {
		return numberText(military);
	}
	
	public static String provincesText(int provinces) {
		return numberText(provinces);
	}
	
	private static String numberText(long number) {
		return NumberFormat.getIntegerInstance(Locale.ENGLISH).format(number);
	}
}
