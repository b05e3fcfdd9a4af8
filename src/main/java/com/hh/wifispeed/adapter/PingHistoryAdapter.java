package com.hh.wifispeed.adapter;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;
import com.hh.wifispeed.base.recyclerviewbase.BaseViewHolder;
import com.hh.wifispeed.bean.PingResultBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Ping记录
 */
public class PingHistoryAdapter extends BaseQuickAdapter {

    public PingHistoryAdapter(List<PingResultBean> data) {
        super(R.layout.item_ping_history, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        PingResultBean result = (PingResultBean) bean;
        // Both patterns use the default locale. "aa" puts the AM/PM marker before a 12-hour hh:mm,
        // and the two parts end up on separate lines.
        String formatDay = "MM月dd日";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatDay);
        String date = simpleDateFormat.format(new Date(result.timestamp));
        SimpleDateFormat timeFormatter = new SimpleDateFormat("aahh:mm");
        String pmAm = timeFormatter.format(new Date(result.timestamp));
        String dateValue = date + "\n" + pmAm;
        holder.setText(R.id.tv_date, dateValue);
        //丢包率 (a test stopped before its first probe sent nothing)
        int lostPackage = result.sendCount == 0 ? 0 : (result.sendCount - result.receiveCount) * 100 / result.sendCount;
        holder.setText(R.id.tv_lossRate, lostPackage + "%");
        //发送
        holder.setText(R.id.tv_send, result.sendCount + "");
        //接收
        holder.setText(R.id.tv_receive, result.receiveCount + "");
        //最大耗时
        holder.setText(R.id.tv_maxTime, result.maxSpeed + "ms");
        //平均耗时
        holder.setText(R.id.tv_avgTime, result.avgSpeed + "ms");
        //最小耗时
        holder.setText(R.id.tv_minTime, result.minSpeed + "ms");
        //地址
        holder.setText(R.id.tv_address, result.address);
    }
}
