/*
 * Serializable base type that each bean class in these packages extends.
 */
package com.ralvefen.uhuo.bean;

import java.io.Serializable;

public class Basebean implements Serializable {
	private static final long serialVersionUID = 1L;
}
