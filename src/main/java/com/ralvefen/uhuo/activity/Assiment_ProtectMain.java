/*
 * Reuses the zone screen's layout and back button, changing only its title.
 */
package com.ralvefen.uhuo.activity;

/**
 * 门禁首页的“启动防护”入口
 */
public class Assiment_ProtectMain extends Assiment_ZoneMain {

	@Override
	String title() {
		return "启动防护";
	}
}
