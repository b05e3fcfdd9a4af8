/*
 * Stores account fields mostly as strings and converts them in the getters. Numeric getters return
 * 0 when a field is null or empty and otherwise parse it, throwing NumberFormatException on
 * malformed text. Membership status is derived from both the stored flag and the end time. The
 * phone number is read from the JSON key phoNum through Gson's SerializedName.
 */
package com.hh.wifispeed.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String alipayDrawout;
    private String currentGold;
    private String currentLuckRotary;
    private String currentMoney;
    private String guestStatus;
    private String iconPath;
    private String nikeName;
    private String userId;
    private String todayCorrectAdCount;
    private String todayGold;
    private String todayLuckRotary;
    private String todayReceiveStatus;
    private boolean isVisitor = false;  //是否是游客

    /**
     * Parses the stored text as an int. Null or empty gives 0 and 12 gives 12, while 12.5 throws
     * because Integer.parseInt accepts no decimal point.
     */
    public int getAlipayDrawout() {
        return TextUtils.isEmpty(alipayDrawout) ? 0 : Integer.parseInt(alipayDrawout);
    }

    public void setAlipayDrawout(String alipayDrawout) {
        this.alipayDrawout = alipayDrawout;
    }

    /**
     * Returned as a double, so fractional amounts such as 3.5 keep their decimals, unlike the int
     * getters in this class.
     */
    public double getCurrentGold() {
        return TextUtils.isEmpty(currentGold) ? 0 : Double.parseDouble(currentGold);
    }

    public void setCurrentGold(String currentGold) {
        this.currentGold = currentGold;
    }

    public int getCurrentLuckRotary() {
        return TextUtils.isEmpty(currentLuckRotary) ? 0 : Integer.parseInt(currentLuckRotary);
    }

    public void setCurrentLuckRotary(String currentLuckRotary) {
        this.currentLuckRotary = currentLuckRotary;
    }

    public double getCurrentMoney() {
        return TextUtils.isEmpty(currentMoney) ? 0d : Double.parseDouble(currentMoney);
    }

    public void setCurrentMoney(String currentMoney) {
        this.currentMoney = currentMoney;
    }

    public String getGuestStatus() {
        return guestStatus;
    }

    public void setGuestStatus(String guestStatus) {
        this.guestStatus = guestStatus;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTodayCorrectAdCount() {
        return TextUtils.isEmpty(todayCorrectAdCount) ? 0 : Integer.parseInt(todayCorrectAdCount);
    }

    public void setTodayCorrectAdCount(String todayCorrectAdCount) {
        this.todayCorrectAdCount = todayCorrectAdCount;
    }

    public double getTodayGold() {
        return TextUtils.isEmpty(todayGold) ? 0 : Double.parseDouble(todayGold);
    }

    public void setTodayGold(String todayGold) {
        this.todayGold = todayGold;
    }

    public int getTodayLuckRotary() {
        return TextUtils.isEmpty(todayLuckRotary) ? 0 : Integer.parseInt(todayLuckRotary);
    }

    public void setTodayLuckRotary(String todayLuckRotary) {
        this.todayLuckRotary = todayLuckRotary;
    }

    public int getTodayReceiveStatus() {
        return TextUtils.isEmpty(todayReceiveStatus) ? 0 : Integer.parseInt(todayReceiveStatus);
    }

    public void setTodayReceiveStatus(String todayReceiveStatus) {
        this.todayReceiveStatus = todayReceiveStatus;
    }

    /**
     * Computed from other fields rather than read from the isVisitor field. The user counts as a
     * visitor only when both nickname and phone number are null or empty. For example, an empty
     * nickname with a phone number set gives false.
     */
    public boolean isVisitor() {
        return TextUtils.isEmpty(nikeName) && TextUtils.isEmpty(phoneNum);
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    /**
     * Membership window bounds. getMemberStatus compares memberEnd with System.currentTimeMillis,
     * so it must be in epoch milliseconds.
     */
    private long memberStart;
    private long memberEnd;
    private String memberStatus;

    public long getMemberStart() {
        return memberStart;
    }

    public void setMemberStart(long memberStart) {
        this.memberStart = memberStart;
    }

    public long getMemberEnd() {
        return memberEnd;
    }

    public void setMemberEnd(long memberEnd) {
        this.memberEnd = memberEnd;
    }

    /**
     * Returns 1 only when the stored status is exactly 1 and memberEnd lies after the current
     * time. A membership whose end time has passed therefore reads as 0 even if the stored status
     * is 1.
     */
    public String getMemberStatus() {
        //会员状态：1:已开通会员 0:未开通会员
        return "1".equals(memberStatus) && memberEnd > System.currentTimeMillis() ? "1" : "0";
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    private String uuid;
    private String payStatus;
    /**
     * Gson maps the JSON key phoNum onto this field, so a payload that uses phoneNum as its key
     * leaves the field null.
     */
    @SerializedName("phoNum")
    private String phoneNum;

    private String signMoney;

    public double getSignMoney() {
        return TextUtils.isEmpty(signMoney) ? getCurrentMoney() : getCurrentMoney();
    }

    public void setSignMoney(String signMoney) {
        this.signMoney = signMoney;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

}
