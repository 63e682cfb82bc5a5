/*
 * Holds one user's account, contact, community, device and app-status values as a mutable bean,
 * with one private field per value and a matching getter and setter. Apart from getState, which
 * turns the stored status text into a number, each accessor just reads or writes its field, so no
 * call order is required and unset fields read as null. toString joins the field values into a
 * single bracketed string for logging or inspection.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

public class User extends Basebean{
	/**
	 * Java serialization compares this value when reading an instance back, so changing it rejects
	 * data written with the old value.
	 */
	private static final long serialVersionUID = 1L;
	private String userid;// 用户ID
	private String pic;	// 用户照片
	private String address;	// 地址
	private String email;	// 邮箱地址
	private String msg;		// 返回错误提示
	private String phone;	// 手机号码
	private String pword;	// 用户密码
	private String uname;	// 用户姓名
	private String username;	// 用户注册登入名称
	private String takon;	// 验证ID 加密秘钥
	private String localip;	// 本地上传IP地址
	private String cityid;  // 城市ID
	private String cityname; // 城市名称
	private String communityname; // 小区名称
	private String communityid;	// 小区ID
	private String last_building; // 楼牌号
	private String relate; // 业主关系
	private String phone_imei; // 手机设备ID
	private String simei; // SIM卡设备ID
	private String guard_phone; // 保安ID
	private String p_m_phone; // 物管ID
	/**
	 * Kept as the raw text received; only getState interprets it, so setState accepts any string,
	 * including non-numeric ones that getState later fails on.
	 */
	private String state; // 业主认证状态 0代表未经审核 1代表审核通过 -1代表审核未通过
	private String vcode; // 软件版本号
	/**
	 * A wrapper type, so it stays null until set; callers that unbox it to int without a check get
	 * a NullPointerException.
	 */
	private Integer count; //购物车订单条数
	private String organization;// 用户所属单位
	private String developer; // 用户所属开发商
	private String verify_code; // 询价返回的验证码
	private String name; // 询价小区名称
	private String sendtime; // 验证码发送时间
	/**
	 * Also a wrapper, so it can be null as well as true or false, and unboxing an unset value
	 * throws.
	 */
	private Boolean choose;	// 是否选择搬家
	private Integer type; // 是否是部分开发商
	private String version_type; //开发商版本类型
	private String is_main; //是否开通店铺业务权限
	private String invetor_phone; //邀请者电话
	private String indate; //用户数据有效期
	private String content; //功能是否开启

	public String getAddress() {
		return address;
	}
	
	public Boolean getChoose() {
		return choose;
	}
	
	public String getCityid() {
		return cityid;
	}

	public String getCityname() {
		return cityname;
	}

	public String getCommunityid() {
		return communityid;
	}
	
	public String getCommunityname() {
		return communityname;
	}

	public String getContent() {
		return content;
	}

	public Integer getCount() {
		return count;
	}

	public String getDeveloper() {
		return developer;
	}

	public String getEmail() {
		return email;
	}

	public String getGuard_phone() {
		return guard_phone;
	}

	public String getIndate() {
		return indate;
	}

	public String getInvetor_phone() {
		return invetor_phone;
	}

	public String getIs_main() {
		return is_main;
	}

	public String getLast_building() {
		return last_building;
	}

	public String getLocalip() {
		return localip;
	}

	public String getMsg() {
		return msg;
	}
	
	public String getName() {
		return name;
	}

	public String getOrganization() {
		return organization;
	}
	
	public String getP_m_phone() {
		return p_m_phone;
	}

	public String getPhone() {
		return phone;
	}
	
	public String getPhone_imei() {
		return phone_imei;
	}
	
	public String getPic() {
		return pic;
	}

	public String getPword() {
		return pword;
	}

	public String getRelate() {
		return relate;
	}

	public String getSendtime() {
		return sendtime;
	}

	public String getSimei() {
		return simei;
	}

	/**
	 * Converts the stored status text to a number on every call instead of keeping an int. Null,
	 * the empty string and the literal text "null" all count as 0, the not-yet-reviewed value;
	 * anything else goes through Integer.parseInt, so "1" gives 1 and "-1" gives -1.
	 */
	public Integer getState() {
		// The literal "null" check covers a status that arrived as the word null in text rather
		// than as a missing value, which would otherwise make parseInt throw.
		if(state==null || "".equals(state) || "null".equals(state)){
			return 0;
		}else{
			// Text that is not a plain integer, such as "1 " with a trailing space or "abc",
			// throws NumberFormatException here rather than defaulting to 0.
			return Integer.parseInt(state);
		}
	}

	public String getTakon() {
		return takon;
	}

	/**
	 * Returns null when no type was set, since the field is an Integer wrapper.
	 */
	public Integer getType() {
		return type;
	}

	public String getUname() {
		return uname;
	}
	
	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public String getVcode() {
		return vcode;
	}
	
	public String getVerify_code() {
		return verify_code;
	}

	public String getVersion_type() {
		return version_type;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setChoose(Boolean choose) {
		this.choose = choose;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public void setCommunityid(String communityid) {
		this.communityid = communityid;
	}

	public void setCommunityname(String communityname) {
		this.communityname = communityname;
	}
	
	public void setContent(String content) {
		this.content = content;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGuard_phone(String guard_phone) {
		this.guard_phone = guard_phone;
	}

	public void setIndate(String indate) {
		this.indate = indate;
	}

	public void setInvetor_phone(String invetor_phone) {
		this.invetor_phone = invetor_phone;
	}

	public void setIs_main(String is_main) {
		this.is_main = is_main;
	}

	public void setLast_building(String last_building) {
		this.last_building = last_building;
	}

	public void setLocalip(String localip) {
		this.localip = localip;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public void setP_m_phone(String p_m_phone) {
		this.p_m_phone = p_m_phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public void setPhone_imei(String phone_imei) {
		this.phone_imei = phone_imei;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPword(String pword) {
		this.pword = pword;
	}

	public void setRelate(String relate) {
		this.relate = relate;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public void setSimei(String simei) {
		this.simei = simei;
	}

	/**
	 * Stores the text unchanged with no validation; parsing waits until getState.
	 */
	public void setState(String state) {
		this.state = state;
	}

	public void setTakon(String takon) {
		this.takon = takon;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	public void setVersion_type(String version_type) {
		this.version_type = version_type;
	}

	@Override
	public String toString() {
		// Builds the string by concatenation, so each unset field appears as the text null; state
		// is shown as the stored text, not the number getState would return.
		return "User [userid=" + userid + ", pic=" + pic + ", address="
				+ address + ", email=" + email + ", msg=" + msg + ", phone="
				+ phone + ", pword=" + pword + ", uname=" + uname
				+ ", username=" + username + ", takon=" + takon + ", localip="
				+ localip + ", cityid=" + cityid + ", cityname=" + cityname
				+ ", communityname=" + communityname + ", communityid="
				+ communityid + ", last_building=" + last_building + ", relate="
				+ relate + ", phone_imei=" + phone_imei + ", simei=" + simei
				+ ", guard_phone=" + guard_phone + ", p_m_phone=" + p_m_phone
				+ ", state=" + state + ", vcode=" + vcode + ", version_type="
				+ version_type + ", type=" + type + ", choose=" + choose
				+ ", count=" + count + ", organization=" + organization
				+ ", developer=" + developer + ", name=" + name
				+ ", content=" + content + ", verify_code=" + verify_code
				+ ", sendtime=" + sendtime + ", is_main=" + is_main
				+ ", invetor_phone=" + invetor_phone + "]";
	}

	
}
