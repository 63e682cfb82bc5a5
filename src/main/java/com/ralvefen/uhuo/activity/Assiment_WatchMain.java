/*
 * The same zone screen as its parent, shown under a different header title.
 */
package com.ralvefen.uhuo.activity;

/**
 * 门禁首页的“监控画面”入口
 */
public class Assiment_WatchMain extends Assiment_ZoneMain {

	@Override
	String title() {
		return "监控画面";
	}
}
