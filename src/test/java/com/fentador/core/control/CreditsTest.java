package com.fentador.core.control;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CreditsTest {
	
	@Test
	void plainText() {
		assertEquals("Copyright © 2010 by Sample Studio Inc, http://www.samplestudio.example",
				Credits.getCopyright());
		String credits = Credits.getCredits();
		// the role on every row, and no links whatever the flag
		assertTrue(credits.startsWith("Owner and Developer - Sample Studio Inc\n"
				+ "Design and Programming - Alex Rowan\n"
				+ "Graphics and Art - Ivan \"Pixel\" Morov\nGraphics and Art - Li Feng\n"));
		// The no-argument form should equal HTML off with links on: without HTML the second flag
		// adds nothing.
		assertEquals(credits, Credits.getCredits(false, true));
		assertFalse(credits.contains("http"));
		assertTrue(Credits.getTools().startsWith("Programming Language - Java\n"));
	}
	
	@Test
	void html() {
		// Both flags on: HTML markup and links.
		String credits = Credits.getCredits(true, true);
		// a heading only when the role changes; an address with @ gets mailto:
		assertTrue(credits.contains("<b>Graphics and Art</b><br>"
				+ "&nbsp;&nbsp;&nbsp; - Ivan \"Pixel\" Morov, "
				+ "<a href=\"mailto:painter@mail.example\">painter@mail.example</a><br>"
				+ "&nbsp;&nbsp;&nbsp; - Li Feng, <a href=\"http://blog.lifeng.example\">http://blog.lifeng.example</a><br>"
				+ "<b>Avatar Graphics</b>"));
		// A role with a single entry still gets its own heading.
		assertTrue(credits.contains("<b>Modding and Music</b><br>&nbsp;&nbsp;&nbsp; - Owen Harper<br>"));
		// links only with both flags
		assertFalse(Credits.getCredits(true, false).contains("<a "));
		assertEquals(Credits.getCopyright(), Credits.getCopyright(true, false));
		assertEquals("Copyright © 2010 by Sample Studio Inc, <a href=\"http://www.samplestudio.example\">"
				+ "http://www.samplestudio.example</a>", Credits.getCopyright(true, true));
	}
}
