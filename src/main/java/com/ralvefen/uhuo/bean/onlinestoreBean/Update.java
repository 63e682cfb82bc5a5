/*
 * Describes one update record: a version code, a path, a change log and whether the update is
 * forced. Every field is a String held as given, so comparing vcode with another version means
 * parsing it, which this class does not do.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

/**
 * 更新记录
 */
public class Update extends Basebean {
	private static final long serialVersionUID = 1L;
	
	private String vcode;		//版本码
	private String path;			
	private String updata_log;	//版本描述信息
	/**
	 * Held as text, so a test such as "1".equals(state) does not match values like " 1" or "true".
	 */
	private String state;			//0 代表不是强制更新 1 代表强制更新
	
	public Update() {
		super();
	}

	public String getPath() {
		return path;
	}
	
	public String getState() {
		return state;
	}
	
	public String getUpdata_log() {
		return updata_log;
	}
	
	public String getVcode() {
		return vcode;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public void setState(String state) {
		this.state = state;
	}
	
	public void setUpdata_log(String updata_log) {
		this.updata_log = updata_log;
	}
	
	public void setVcode(String vcode) {
		this.vcode = vcode;
	}
	
	@Override
	public String toString() {
		return "Update [vcode=" + vcode + ", path=" + path + ", updata_log="
				+ updata_log + ", state=" + state + "]";
	}
	

}
