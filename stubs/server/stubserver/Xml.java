package stubserver;

import java.util.Map;

/**
 * Writes a reply the way the app's parsers read it: compact (no whitespace between tags), tags
 * named as the bean fields, text escaped.
 */
public class Xml {
	private final StringBuilder sb = new StringBuilder();
	private final String root;

	public Xml(String root) {
		this.root = root;
		open(root);
	}

	/** A flat map reply: root, then tag/value pairs. */
	public static String map(String root, String... tagsAndValues) {
		Xml x = new Xml(root);
		for (int i = 0; i + 1 < tagsAndValues.length; i += 2)
			x.add(tagsAndValues[i], tagsAndValues[i + 1]);
		return x.end();
	}

	public Xml open(String tag) {
		sb.append('<').append(tag).append('>');
		return this;
	}

	public Xml close(String tag) {
		sb.append("</").append(tag).append('>');
		return this;
	}

	/** An element; a null value is written empty. */
	public Xml add(String tag, String value) {
		open(tag);
		if (value != null)
			sb.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		return close(tag);
	}

	/** A record: the given fields of the row that it holds, under the record's tag. */
	public Xml row(String tag, Map<String, String> row, String... fields) {
		open(tag);
		for (String f : fields)
			if (row.get(f) != null)
				add(f, row.get(f));
		return close(tag);
	}

	public String end() {
		return close(root).sb.toString();
	}
}
