/*
 * Validates a typed mobile number and looks up its carrier. The carrier comes from a raw text
 * resource in which each line maps a carrier name to its comma-separated three-digit prefixes.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Checks a mobile number and names its carrier from its first three digits, as listed in
 * res/raw/phone_carriers.txt ("carrier:prefix,prefix,...").
 */
public class QueryPhoneActivity extends BaseActivity {
    public TextView tv_result;
    public EditText et_phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_phone;
    }

    @Override
    public void initView() {
        setTitleText("号码查询");
    }

    public void clickView(View view) {
        String phone = et_phone.getText().toString().trim();
        // The input must be exactly 11 digits and start with 1. For example, "13812345678" is
        // looked up by "138", while "1381234" never reaches findCarrier.
        String carrier = phone.matches("1\\d{10}") ? findCarrier(phone.substring(0, 3)) : null;
        // A malformed number and a prefix with no carrier show the same message.
        if (carrier == null) {
            tv_result.setText("请输入正确的11位手机号码");
        } else {
            tv_result.setText("号码：" + phone + "\n有效的手机号码\n运营商：" + carrier);
        }
    }

    public String findCarrier(String prefix) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.phone_carriers), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                int colon = line.indexOf(':');
                // Commas are put around both sides so that only whole prefixes match. The line
                // "X:138,139" becomes ",138,139," and matches ",138," but not ",13,". colon > 0
                // skips lines that have no name before the colon.
                if (colon > 0 && ("," + line.substring(colon + 1) + ",").contains("," + prefix + ",")) {
                    return line.substring(0, colon);
                }
            }
        } catch (IOException e) {
            // A read failure is logged and falls through to null, so the screen shows the
            // invalid-number message.
            e.printStackTrace();
        }
        return null;
    }
}
