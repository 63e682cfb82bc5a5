/*
 * Writes object fields, lists and files into an XmlSerializer the caller has already started; none
 * of these methods opens or ends a document. writeFields reads values through getters named after
 * declared fields and sends ArrayList values to writeValue. writeValue tests the first element
 * with ObjectTypeChecker to choose between writeList and writeObjectList, and file content is
 * Base64-encoded by encodeFileBase64.
 */
package com.ralvefen.uhuo.util.xml;

import android.util.Base64;

import com.ralvefen.uhuo.util.ObjectTypeChecker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class XmlFieldWriter {

	/**
	 * Reads the file into a single array sized from file.length(), then encodes it with
	 * Base64.DEFAULT, which breaks the output into lines. The stream is closed in finally even
	 * when the read fails.
	 */
	public String encodeFileBase64(File file) throws IOException {

		FileInputStream stream = new FileInputStream(file);
		try {
			byte[] bytes = new byte[(int) file.length()];
			stream.read(bytes);
			return Base64.encodeToString(bytes, Base64.DEFAULT);
		} finally {
			stream.close();
		}
	}

	public StringBuffer capitalize(String bufferValue) {
		StringBuffer buffer = new StringBuffer(bufferValue);
		buffer.replace(0, 1, buffer.substring(0, 1).toUpperCase());
		return buffer;
	}

	/**
	 * Fields whose getter returns null are skipped, and only values whose class is exactly
	 * ArrayList are expanded.
	 */
	public void writeFields(Object object, XmlSerializer xmlSerializer)
			throws IOException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		Class clazz = object.getClass();
		Field[] fields = clazz.getDeclaredFields();

		for (Field field : fields) {// ArrayList values are written through writeValue, others as text
			if (!field.getName().equals("serialVersionUID")) {
				String fieldName = field.getName();
								
				Method m2 = clazz.getMethod("get" + capitalize(fieldName) );
				Object value = m2.invoke(object);
				if (value != null) {

					if (value.getClass().getName() == ArrayList.class.getName()){
						writeValue(xmlSerializer, value, fieldName);
					}

					else {
						xmlSerializer.startTag("", fieldName);
						xmlSerializer.text(value.toString());
						xmlSerializer.endTag("", fieldName);
					}
				}
			}
		}
	}

	/**
	 * Writes each element as <fileTag>toString</fileTag> with no wrapper; a null element throws
	 * NullPointerException.
	 */
	public void writeList(List fileList, String fileTag,
			XmlSerializer xmlSerializer) throws IOException {

		Iterator<Object> it = fileList.iterator();
		while (it.hasNext()) {
			Object strimg = it.next();
			xmlSerializer.startTag("", fileTag);
			xmlSerializer.text(strimg.toString());
			xmlSerializer.endTag("", fileTag);
		}
	}

	/**
	 * fileTag[1] wraps every file when it is non-empty, and fileTag[2] names the element for each
	 * file, so the array needs three entries. fileList must hold File objects.
	 */
	public void writeFileList(List fileList, String[] fileTag,
			XmlSerializer xmlSerializer) throws IOException {
		if (fileTag[1] != null && !"".equals(fileTag[1])) {
			xmlSerializer.startTag("", fileTag[1]);
		}
		Iterator<File> it = fileList.iterator();
		while (it.hasNext()) {
			File file = it.next();
			xmlSerializer.startTag("", fileTag[2]);
			xmlSerializer.text(encodeFileBase64(file));
			xmlSerializer.endTag("", fileTag[2]);
		}
		if (fileTag[1] != null && !"".equals(fileTag[1])) {
			xmlSerializer.endTag("", fileTag[1]);
		}
	}

	public void writeFile(XmlSerializer xmlSerializer, File file)
			throws IOException {

		xmlSerializer.text(encodeFileBase64(file));

	}

	/**
	 * The first element decides how the whole list is written. An empty list goes to
	 * writeObjectList, which writes nothing for it.
	 */
	public void writeValue(XmlSerializer xmlSerializer, Object value,
			String fieldName) throws IOException, IllegalAccessException, NoSuchMethodException,
	InvocationTargetException {
		
	List list=(List)value;
	boolean isObj=false;
	if(list.size()>0){
	isObj=ObjectTypeChecker.isJavaLangType(list.get(0));
	}
	if(isObj)
	{
		
		this.writeList(list, fieldName, xmlSerializer);
		
	}else
	{
		writeObjectList(list, fieldName, xmlSerializer);
		
	}
		
	}

	/**
	 * Writes each object as <rootName><lowercase class name>fields</…></rootName>, with one
	 * rootName wrapper per element; for example, two Item objects under field items give
	 * <items><item>…</item></items> twice.
	 */
	public void writeObjectList(List objectList, String rootName,
			XmlSerializer xmlSerializer) throws IOException,
			IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {

		Iterator<Object> it = objectList.iterator();
		while (it.hasNext()) {
			Object object = it.next();
			Class cls = object.getClass();
			Field[] fi = cls.getDeclaredFields();
			xmlSerializer.startTag("", rootName);
			String simpleName = object.getClass().getSimpleName();
			xmlSerializer.startTag("", simpleName.toLowerCase());
			for (Field field : fi) {
				if (!field.getName().equals("serialVersionUID")) {
					String fieldName = field.getName();
					Method m2 = cls.getMethod("get" + capitalize(fieldName));
					Object value = m2.invoke(object);
					if (value != null) {
						xmlSerializer.startTag("", fieldName);
						xmlSerializer.text(value.toString());
						xmlSerializer.endTag("", fieldName);
					}
				}

			}
			xmlSerializer.endTag("", simpleName.toLowerCase());
			xmlSerializer.endTag("", rootName);
		}
	}

}
