/*
 * Holds one post record as ten String fields, each with a public getter and setter, and a toString
 * that prints them all. Nothing is parsed, checked or derived, so whatever a caller stores is
 * returned unchanged.
 */
package com.ralvefen.uhuo.bean.beanFinancial;

import com.ralvefen.uhuo.bean.Basebean;

public class PostPull extends Basebean {
    /**
     * If instances are serialized, this value is compared when reading them back, and changing it
     * makes previously written instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fields have no access modifier, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String issuer_id;

    String post_type;

    String sub_id;

    String content;

    /**
     * issue_time is kept as raw text with no format check, so a caller must parse it before
     * sorting posts by time or doing date arithmetic.
     */
    String issue_time;

    String issuer_name;

    /**
     * is_public and is_top are flags stored as Strings, and no allowed values are enforced, so
     * callers must agree on the encoding themselves.
     */
    String is_public;

    String issuer_ip;

    String city_id;

    String is_top;

    public String getCity_id() {
        return city_id;
    }

    public String getContent() {
        return content;
    }

    public String getIs_public() {
        return is_public;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public String getIssuer_id() {
        return issuer_id;
    }

    public String getIssuer_ip() {
        return issuer_ip;
    }

    public String getIssuer_name() {
        return issuer_name;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_public(String is_public) {
        this.is_public = is_public;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setIssue_time(String issue_time) {
        this.issue_time = issue_time;
    }

    public void setIssuer_id(String issuer_id) {
        this.issuer_id = issuer_id;
    }

    public void setIssuer_ip(String issuer_ip) {
        this.issuer_ip = issuer_ip;
    }

    public void setIssuer_name(String issuer_name) {
        this.issuer_name = issuer_name;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    @Override
    public String toString() {
        // Unset fields appear as the text null, because string concatenation converts a null
        // reference that way.
        return "PostPull [issuer_id=" + issuer_id + ", post_type=" + post_type + ", sub_id=" + sub_id + ", content="
                + content + ", issue_time=" + issue_time + ", issuer_name=" + issuer_name + ", is_public=" + is_public
                + ", issuer_ip=" + issuer_ip + ", city_id=" + city_id + ", is_top=" + is_top + "]";
    }

}
