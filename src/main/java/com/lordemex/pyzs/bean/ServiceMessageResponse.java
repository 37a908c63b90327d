/*
 * Represents one message entry in a list whose string tag says which payload it carries: text, an
 * image or a problem list. getItemType turns that tag into an int view type, which the multi-item
 * adapter uses to choose a layout for the entry.
 */
package com.lordemex.pyzs.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ServiceMessageResponse implements MultiItemEntity {

    /**
     * Int view types returned by getItemType; each string tag below maps to exactly one of them.
     */
    public static final int TYPE_MSG_TEXT=0;
    public static final int TYPE_IMAGE=1;
    public static final int TYPE_PROBLEM_LIST=2;
    //    我发的
    public static final int TYPE_MY_MSG_TEXT=3;

    /**
     * Tags compared against msgType with equals, so matching is exact and case-sensitive.
     */
    public static final String TEXT="text";
    public static final String MY_TEXT="my_text";
    public static final String IMG="img";
    public static final String PROBLEM_LIST="problemList";

    /**
     * The fields are public, so callers can also set them directly without the setters; only the
     * one matching msgType is expected to be filled.
     */
    public String msgText;
    public String msgImage;
    public List<String> msgProblemList;
    //    消息类型
    public String msgType;

    /**
     * Parameter order puts the type first, unlike the field order above.
     */
    public ServiceMessageResponse(String msgType, String msgText, String msgImage, List<String> msgProblemList) {
        this.msgType = msgType;
        this.msgText = msgText;
        this.msgImage = msgImage;
        this.msgProblemList = msgProblemList;
    }

    /**
     * Reads and writes msgType, despite the shorter name.
     */
    public String getType() {
        return msgType;
    }

    public void setType(String msgType) {
        this.msgType = msgType;
    }


    @Override
    public int getItemType() {
        // msgType must be non-null here, because equals is called on it.
        if (msgType.equals(TEXT)){
            return TYPE_MSG_TEXT;
        }
        if (msgType.equals(IMG)){
            return TYPE_IMAGE;
        }
        if (msgType.equals(PROBLEM_LIST)){
            return TYPE_PROBLEM_LIST;
        }
        if (msgType.equals(MY_TEXT)){
            return TYPE_MY_MSG_TEXT;
        }
        // Any unknown tag falls back to plain text: "video" yields 0, the same as "text".
        return TYPE_MSG_TEXT;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public String getMsgImage() {
        return msgImage;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }

    public List<String> getMsgProblemList() {
        return msgProblemList;
    }

    public void setMsgProblemList(List<String> msgProblemList) {
        this.msgProblemList = msgProblemList;
    }
}
