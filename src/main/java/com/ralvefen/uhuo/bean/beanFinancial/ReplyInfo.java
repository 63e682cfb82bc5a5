/*
 * Carries one reply as five String fields with plain accessors and a toString that lists them in
 * declaration order.
 */
package com.ralvefen.uhuo.bean.beanFinancial;

import com.ralvefen.uhuo.bean.Basebean;

public class ReplyInfo extends Basebean {
    private static final long serialVersionUID = 1L;

    String reply_id;

    String reply;

    /**
     * re_time and re_state are unparsed text, and no time format or set of allowed state values is
     * enforced here.
     */
    String re_time;

    String responser;

    String re_state;

    public String getRe_state() {
        return re_state;
    }

    public String getRe_time() {
        return re_time;
    }

    public String getReply() {
        return reply;
    }

    public String getReply_id() {
        return reply_id;
    }

    public String getResponser() {
        return responser;
    }

    public void setRe_state(String re_state) {
        this.re_state = re_state;
    }

    public void setRe_time(String re_time) {
        this.re_time = re_time;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setResponser(String responser) {
        this.responser = responser;
    }

    @Override
    public String toString() {
        // Null fields print as null rather than being skipped, so the output names all five fields
        // whether or not they are set.
        return "ReplyInfo [reply_id=" + reply_id + ", reply=" + reply + ", re_time=" + re_time + ", responser="
                + responser + ", re_state=" + re_state + "]";
    }

}
