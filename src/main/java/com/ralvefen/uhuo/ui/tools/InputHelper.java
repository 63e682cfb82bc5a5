package com.ralvefen.uhuo.ui.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.ralvefen.uhuo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索框的输入历史：每个界面以自己的key保存最近的搜索词，并可在搜索框下弹出供选择
 */
public class InputHelper {
	private static final String PREFS = "search_history";
	private static final String SEPARATOR = "\n";
	private static final int MAX_ENTRIES = 10;

	/**
	 * Adds the input's text to the front of the history under key (once; at most MAX_ENTRIES are
	 * kept) and closes the soft keyboard, since the search has been submitted.
	 */
	public static void saveHistory(Context context, EditText input, String key) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
		}
		String text = input.getText().toString().trim();
		if (text.equals("")) {
			return;
		}
		List<String> history = new ArrayList<String>(Arrays.asList(readHistory(context, key)));
		history.remove(text);
		history.add(0, text);
		while (history.size() > MAX_ENTRIES) {
			history.remove(history.size() - 1);
		}
		StringBuilder sb = new StringBuilder();
		for (String entry : history) {
			if (sb.length() > 0) {
				sb.append(SEPARATOR);
			}
			sb.append(entry);
		}
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(key, sb.toString()).commit();
	}

	/**
	 * Shows the history saved under key in a popup below the input; a tap on an entry goes to
	 * listener with its position. Returns {String[] entries, SpinnerPopupWindow popup}, or null
	 * when nothing is saved.
	 */
	public static Object[] showHistory(Context context, AdapterView.OnItemClickListener listener,
			EditText input, String key) {
		String[] history = readHistory(context, key);
		if (history.length == 0) {
			return null;
		}
		SpinnerPopupWindow popup = new SpinnerPopupWindow(context, listener,
				new ArrayAdapter<String>(context, R.layout.view_list_item, history));
		popup.setWidth(input.getWidth());
		popup.showAsDropDown(input);
		return new Object[] { history, popup };
	}

	private static String[] readHistory(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String saved = prefs.getString(key, "");
		if (saved.equals("")) {
			return new String[0];
		}
		return saved.split(SEPARATOR);
	}
}
