/*
 * Parses an XML file on disk into a list of ExplainContent entries, one per explain element under
 * the root, each holding the element's name attribute and its full text. Instances come only from
 * the static get method, because the constructor is private. A null or missing path, or a failure
 * while building the parser, opening the file or parsing it, is printed and yields an empty list
 * rather than an exception.
 */
package com.calvivik.m.data.bean.clause;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ExplainContent {

	public String Name;

	public String Description;


	private static final String TAG = "ExplainContent";

	private ExplainContent() {
	}

	public static List<ExplainContent> get(String filePath) {

		List<ExplainContent> contents = new ArrayList<>();

		if (filePath == null)
			return contents;
		File file = new File(filePath);
		if (!file.exists()) {
			return contents;
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		InputStream inputStream = null;

		try {
			builder = factory.newDocumentBuilder();
			inputStream = new FileInputStream(filePath);
			Document document = builder.parse(inputStream);

			Element root = document.getDocumentElement();
			NodeList nodes = root.getElementsByTagName("explain");
			int size = nodes.getLength();
			// getElementsByTagName matches explain elements at any depth below the root, in
			// document order.
			for (int i = 0; i < size; ++i) {
				Element element = (Element) nodes.item(i);
				ExplainContent content = new ExplainContent();

				content.Name = element.getAttribute("name");
				// getTextContent joins the text of all descendants, so any markup nested inside an
				// entry is flattened into one string.
				content.Description = element.getTextContent();
				contents.add(content);
			}

			Log.i(TAG, "success parsed");

		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return contents;
	}

}
