/*
 * Holds one skin entry's text and media URLs as strings and reports its list row type through
 * MultiItem, so a multi-type list can choose a layout for it. Most accessors pass their field
 * straight through. getDownCount alone reformats its value for display.
 */
package com.hh.wifispeed.bean;

import android.text.TextUtils;

import app.ui.recycler.multitype.MultiItem;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class SkinInfo implements Serializable, MultiItem {

    private String ahthorAvatar;
    private String audioUrl;
    private String authorName;
    private String downCount;
    private String id;
    private String imgUrl;
    /**
     * Read by isLike() and written by setLike(), which follow the boolean getter naming rather
     * than the field name.
     */
    private boolean isLike;
    private String movUrl;
    private String remark;
    private String smallUrl;
    private String title;
    private int type;
    private String typeTitle;
    private String visitUrl;

    /**
     * Row type returned by getItemType. It stays 0 until setContentType changes it, so every entry
     * built without that call reports the same item type.
     */
    private int contentType=0;
    @Override
    public int getItemType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getAhthorAvatar() {
        return ahthorAvatar;
    }

    public void setAhthorAvatar(String ahthorAvatar) {
        this.ahthorAvatar = ahthorAvatar;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * Builds a display string from the stored count. Null or empty reads as 0, and values below
     * 10000 print as plain integers. Larger values are divided by 10000, shown with one decimal
     * rounded half up, and suffixed with w. For example, 9999 gives 9999, 12345 gives 1.2w and
     * 99999 gives 10.0w. A non-numeric or out-of-int-range string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public String getDownCount() {
        int count = TextUtils.isEmpty(downCount) ? 0 : Integer.parseInt(downCount);
        DecimalFormat format = new DecimalFormat("0.0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        if (count >= 10000) {
            return format.format(count / 10000d) + "w";
        }
        return count + "";
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMovUrl() {
        return movUrl;
    }

    public void setMovUrl(String movUrl) {
        this.movUrl = movUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }
}
