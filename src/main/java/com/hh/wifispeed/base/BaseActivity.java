package com.hh.wifispeed.base;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Screen with the common title bar: back, title, a right text and two right images. The layout
 * comes from getLayoutId(), is bound with ButterKnife, and then initView() sets the screen up.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public TextView tv_title;
    public TextView tv_titleRight;
    public ImageView img_right1;
    public ImageView img_right2;
    // flags a screen sets in initView
    public boolean customBack = false;
    public boolean featureFlag = false;
    public boolean d_statusView_bar = false;

    public abstract int getLayoutId();

    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    public void setTitleText(String title) {
        tv_title.setText(title);
    }

    /** The right text of the title bar. */
    public void submitFeedback() {
    }

    /** The first right image of the title bar. */
    public void resetToEdit() {
    }

    /** The second right image of the title bar. */
    public void openHistory() {
    }
}
