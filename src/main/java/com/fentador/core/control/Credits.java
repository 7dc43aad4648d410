package com.fentador.core.control;

/** Holds the game credits. */
public final class Credits {
	
	/** Hidden constructor. */
	private Credits() {
	}
	
	// static 
	private static String COPYRIGHT = "Copyright © 2010 by Sample Studio Inc";
	private static String COPYRIGHT_URL = "http://www.samplestudio.example";
	
	/**
	 * Each row holds a role, a name and an optional link. Rows that share a role must sit next to
	 * each other so that the HTML listing prints that role once as a heading.
	 */
	private static String[][] CREDITS = {
		{"Owner and Developer", "Sample Studio Inc", "http://www.samplestudio.example"},
		{"Design and Programming", "Alex Rowan", "ceo@samplestudio.example"},
		{"Graphics and Art", "Ivan \"Pixel\" Morov", "painter@mail.example"},
		{"Graphics and Art", "Li Feng", "http://blog.lifeng.example"},	
		{"Avatar Graphics", "Anna Dekker", "http://annadekker.example"},
		{"Map Graphics", "Jonas Feld", "http://jonasfeld.example"},
		{"Logo Graphics", "Lucia Ortega", "http://luciaortega.example"},
		{"Modding and Music", "Owen Harper", null},
		{"Music", "Erik Lind", "http://eriklind.example"},
		{"Modding", "Marco Bellini", null},
		{"Modding", "Dario Petrovic", null},
		{"Writing", "Pieter van Dam", null},
		{"Translation (ZH)", "Chen Wei", "http://chenwei.example"},
		{"Translation (ZH)", "Lotus Translation Group", null},
		{"Translation (JA)", "Kenji Sato", "http://kenjisato.example"},
		{"Translation (JA)", "Yuki Tanaka", null},
		{"Translation (PL)", "Tomasz Nowak", null},
		{"Translation (IT)", "Luca Ferri", null},
		{"Translation (IT)", "Matteo (+spudling)", null},
		{"Translation (ES)", "Diego Ramos Vidal", null},
		{"Translation (DE)", "Felix (felix4711)", null},
		{"Translation (FR)", "Julien Moreau", null},
		{"Mathematics", "Rafael Costa Lima", null},
		{"Testing", "Jakub", null},
		{"Testing", "Stefan Huber, Austria (Europe)", "http://stefanhuber.example"},
		{"Testing", "Sam Carter", "http://samcarter.example"},
		{"Testing", "Dario Petrovic (SlowPing)", null},
		{"Testing", "KTRM", null},
		{"Testing", "Owen Harper", null},
		{"Testing", "Mark Lefevre (Halberd)", null},
		{"Testing", "Nick ********** (spudling)", null},
		{"Testing", "Brian Kovac", null},
		{"Testing", "Tara Quinn (tquinn)", null},
		{"Testing", "Felix (felix4711)", null},
		{"Testing", "hornblower42", null},
		{"Testing", "Ryan Cole (bytegarden)", "http://bytegarden.example"},	
		{"Herd Control", "Owen Harper", null},			
		{"Herd Control", "\"Rook\" (Retired)", null},	
		{"Godfather", "Peter Kunz", "http://peterkunz.example"},	
		{"Godfather", "\"Heron\"", "http://heron.example"},	
	};
	
	/**
	 * Uses the same three-column layout as the contributor table, but every row here has a web
	 * address as its link.
	 */
	private static String[][] TOOLS = {
		{"Programming Language", "Java", "http://www.java.com"},
		{"Development Environment", "Eclipse", "http://www.eclipse.org"},
		{"Audio Editing", "Audacity", "http://audacity.sourceforge.net"},
		{"Audio System", "JLayer by JavaZOOM", "http://www.javazoom.net"},
		{"Server System", "Debian (Linux)", "http://www.debian.org"},
		{"Database System", "MySQL", "http://www.mysql.org"},			
		{"Server Side", "Simple", "http://simpleweb.sourceforge.net"},
		{"Transaction Manager", "Bitronix", "http://docs.codehaus.org/display/BTM/Home"},
		{"Database Manager", "Liquibase", "http://www.liquibase.org"},
		{"Logging", "SLF4J", "http://www.slf4j.org/"},
		{"Client GUI", "Java Swing", "http://download.oracle.com/javase/tutorial/uiswing"},
		{"Client GUI", "JGoodies Forms", "http://www.jgoodies.com/freeware/forms"}
	};
	
	public static String getCopyright() {
		return getCopyright(false, false);
	}
	
	public static String getCopyright(boolean html, boolean link) {
		if (html & link) {
			return COPYRIGHT + ", " + "<a href=\"" + COPYRIGHT_URL + "\">" + COPYRIGHT_URL + "</a>";
		} else {
			return COPYRIGHT + ", " + COPYRIGHT_URL;
		}
	}	
	
	public static String getCredits() {
		return getCredits(false, false);
	}
	
	public static String getCredits(boolean html, boolean link) {
		return list(CREDITS, html, link);
	}
	
	public static String getTools() {
		return getTools(false, false);
	}
	
	public static String getTools(boolean html, boolean link) {
		return list(TOOLS, html, link);
	}
	
	/**
	 * In HTML mode, rows are grouped under bold role headings, with each name on its own indented
	 * line. In text mode, each row becomes "role - name" followed by a newline, and the link
	 * column is ignored.
	 */
	private static String list(String[][] credits, boolean html, boolean link) {
		StringBuilder builder = new StringBuilder();
				
		if (html) {
			// html version
			String title = "";
			
			for (int i = 0; i < credits.length; i++) {
				// title?
				if (!credits[i][0].equals(title)) {
					title = credits[i][0];
					builder.append("<b>").append(title).append("</b>");
					builder.append("<br>");
				}

				// person
				builder.append("&nbsp;&nbsp;&nbsp; - ");
				builder.append(credits[i][1]);
			
				// link?
				if (link && credits[i][2] != null) {
					// optional link (it might be an email address or a normal http:// link)
					String url;
					// Any value containing '@' is treated as an email and gets a mailto: prefix in
					// the href, while the visible text stays the raw value.
					if (credits[i][2].contains("@")) {
						url = "mailto:" + credits[i][2];
					} else {
						url = credits[i][2];
					}
					builder.append(", ");
					builder.append("<a href=\"" + url + "\">");
					builder.append(credits[i][2]);
					builder.append("</a>");
				}
				
				builder.append("<br>");
			}
		} else {
			// plain text version
			for (int i = 0; i < credits.length; i++) {
				builder.append(credits[i][0]).append(" - ");
				builder.append(credits[i][1]);
				builder.append('\n');
			}
		}

		return builder.toString();
	}


}
