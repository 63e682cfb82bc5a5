package stubserver;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** One request as the app sends it: the root names the operation, the fields are its children. */
public class Request {
	public final String op;
	public final Element root;
	/** True for the mina client (NUL-ended), false for the plain socket client. */
	public final boolean mina;
	public final int port;

	Request(String xml, boolean mina, int port) throws Exception {
		root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		op = root.getNodeName();
		this.mina = mina;
		this.port = port;
	}

	/** Text of the first child element of that name, or null. */
	public String get(String name) {
		List<String> all = all(name);
		return all.isEmpty() ? null : all.get(0);
	}

	/** Text of every child element of that name, in order. */
	public List<String> all(String name) {
		List<String> out = new ArrayList<String>();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && n.getNodeName().equals(name))
				out.add(n.getTextContent());
		return out;
	}
}
