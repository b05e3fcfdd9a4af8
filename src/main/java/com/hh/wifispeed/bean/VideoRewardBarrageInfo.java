/*
 * Carries one barrage entry for a reward video: the payer's nickname and avatar path, a message,
 * the paid amount and the pay time. All of them are kept as strings exactly as set, with plain
 * getters and setters and no conversion or checks.
 */
package com.hh.wifispeed.bean;

import java.io.Serializable;

public class VideoRewardBarrageInfo implements Serializable {

    private String payTime;
    private String message;
    private String payMoney;
    private String nikeName;
    private String iconPath;

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }
}
