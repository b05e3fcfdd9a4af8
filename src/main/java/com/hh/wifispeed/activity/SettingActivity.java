/*
 * Profile and settings screen. initView fills the avatar, nickname and id from the application's
 * user info and restores the push switch from shared preferences. clickMenu handles taps on the
 * menu rows, and it drops any tap that comes within 1.5 seconds of the last accepted one before
 * doing anything. The push state lives in three places: pushEnabled, the selected state of
 * img_switch and the pushStatus preference. Each toggle updates all three together.
 */
package com.hh.wifispeed.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity;

import app.common.AppHelper;
import app.ui.util.ConfigStore;
import app.ui.util.MessageUtils;

public class SettingActivity extends BaseActivity {
    public boolean pushEnabled = false;  //推送开关状态

    // 上次点击时间，用于防止重复点击
    public long lastClickTime = 0L;

    @BindView(R.id.img_head) public ImageView img_head;

    @BindView(R.id.tv_nickName) public TextView tv_nickName;

    @BindView(R.id.tv_id) public TextView tv_id;

    @BindView(R.id.img_switch) public ImageView img_switch;

    @OnClick({R.id.rl_profile, R.id.rl_privacy, R.id.rl_agreement, R.id.tv_contact, R.id.tv_loginOut, R.id.rl_push})
    public void clickMenu(View view) {
        // The window counts from the last accepted tap, because ignored taps do not move
        // lastClickTime. For example, taps at 1000 ms and 2200 ms are 1200 ms apart, which is
        // under 1500, so the second is dropped.
        if (System.currentTimeMillis() - lastClickTime < 1500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.rl_agreement:
                WebViewActivity.openPage(this, 0);
                break;
            case R.id.rl_privacy:
                WebViewActivity.openPage(this, 1);
                break;
            case R.id.tv_contact://复制到剪切板
// 获得剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", getResources().getString(R.string.contact));
// 将文本内容放到系统剪贴板里。
                cmb.setPrimaryClip(clip);

                MessageUtils.showToast(this,"已将QQ群号复制到粘贴板");
                break;
            case R.id.rl_push:
                // Flips the state, shows it on the switch and commits it synchronously, so
                // initView reads the new value on the next visit.
                pushEnabled = !pushEnabled;
                img_switch.setSelected(pushEnabled);
                SharedPreferences.Editor editor = ConfigStore.prefs(this).edit();
                editor.putBoolean("pushStatus", pushEnabled);
                editor.commit();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setTitleText("个人主页");
        if(MyApplication.getUserInfo()!=null){
            AppHelper.loadImage(this,MyApplication.getUserInfo().getIconPath(),img_head);
            if(!TextUtils.isEmpty(MyApplication.getUserInfo().getNikeName())){
                tv_nickName.setText(MyApplication.getUserInfo().getNikeName());
            }else {
                tv_nickName.setText("游客");
            }
            // When the uuid is empty, the id view keeps whatever text the layout gives it.
            if(!TextUtils.isEmpty(MyApplication.getUserInfo().getUuid())){
                tv_id.setText(MyApplication.getUserInfo().getUuid());
            }
        }
        SharedPreferences prefs = ConfigStore.prefs(this);
        // With no stored value the switch starts on, because the default here is true even though
        // the field starts false.
        pushEnabled = prefs.getBoolean("pushStatus", true);
        img_switch.setSelected(pushEnabled);
    }
}
