package com.hh.wifispeed.bean;

import java.io.Serializable;

/**
 * One money record: when it was earned and how much, in yuan.
 */
public class RewardRecordInfo implements Serializable {
    private String createTime;
    private String money;

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }
}
