/*
 * Builds and shows a full-width consent dialog that neither the back key nor an outside tap can
 * close, so the user ends it through the agree or exit button. The title and content texts come
 * from the layout, with each "app_name" replaced by the app's name. The content then gets a fixed
 * sentence appended, and two fixed phrases are turned into colored links. Matches of the first
 * phrase get a UserAgreementSpan and matches of the second a PrivacySpan, and each opens a page in
 * WebViewActivity. Agree runs ConfirmCheckClickListener (onStart), and exit runs ExitClickListener
 * (finish, then onFinish).
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.DualActionListener;

import com.hh.wifispeed.R;

import java.util.regex.Pattern;

public class PrivacyDialog {

    public Context context;

    public Dialog dialog;

    public View contentView;

    public DualActionListener callback;

    public LinearLayout detailLayout;

    public TextView exitButton;

    public TextView agreeButton;

    public ImageView checkBox;

    public PrivacyDialog(Context context, DualActionListener callback) {
        super();
        this.callback = callback;
        this.context = context;
        this.dialog = new Dialog(this.context, R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        this.contentView = inflater.inflate(R.layout.dialog_privacy, null);
        Window window = this.dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        TextView titleText = this.contentView.findViewById(R.id.tv_dialog_title);
        String titleStr = titleText.getText().toString();
        // replaceAll reads the app name as a regex replacement, so the app name string must not
        // contain '$' or '\', which would be taken as a group reference or an escape.
        titleStr = titleStr.replaceAll("app_name", this.context.getResources().getString(R.string.app_name));
        titleText.setText(titleStr);
        TextView contentText = this.contentView.findViewById(R.id.tv_content);
        String contentStr = contentText.getText().toString();
        contentStr = contentStr.replaceAll("app_name", this.context.getResources().getString(R.string.app_name));
        contentText.setText(contentStr);
        this.detailLayout = this.contentView.findViewById(R.id.ll_detail);
        this.checkBox = this.contentView.findViewById(R.id.iv_check);
        this.detailLayout.setOnClickListener(new ToggleSelectClickListener(this));
        this.exitButton = this.contentView.findViewById(R.id.btn_cancel);
        this.agreeButton = this.contentView.findViewById(R.id.btn_confirm);
        this.agreeButton.setOnClickListener(new ConfirmCheckClickListener(this));
        this.exitButton.setOnClickListener(new ExitClickListener(this));
        this.dialog.show();
        this.dialog.setContentView(this.contentView);
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        // The row holding the checkbox is hidden, so its toggle listener can't be reached while
        // the dialog shows.
        this.detailLayout.setVisibility(View.GONE);
        String subStr = "\n\n\u70b9\u51fb\u3010\u540c\u610f\u3011\uff0c\u5373\u8868\u793a\u60a8\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u4e0a\u8ff0\u534f\u8bae\u548c\u653f\u7b56\u3002";
        // Reads back the text set above, with the app name already in place, so the fixed sentence
        // is appended after it.
        contentStr =contentText.getText().toString();
        contentStr = contentStr+subStr;
        contentText.setText(contentStr);
        // Both matchers scan this final string, so their offsets line up with the SpannableString
        // built from it.
        String string = contentText.getText().toString();
        SpannableString ss = new SpannableString(string);
        Pattern pattern = Pattern.compile("\u300a\u7528\u6237\u534f\u8bae\u300b");
        java.util.regex.Matcher matcher = pattern.matcher(string);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new UserAgreementSpan(this), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.button_color));//需要设置的颜色
            ss.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each match rewrites the text with the growing SpannableString; the second loop adds
            // to the same object, so the last setText carries the spans from both loops.
            contentText.setText(ss);
            // LinkMovementMethod routes taps to the ClickableSpan; if neither phrase matches, it
            // is never set and the content stays plain text.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Pattern pattern2 = Pattern.compile("\u300a\u9690\u79c1\u653f\u7b56\u300b");
        java.util.regex.Matcher matcher2 = pattern2.matcher(string);
        while (matcher2.find()) {
            int start = matcher2.start();
            int end = matcher2.end();
            ss.setSpan(new PrivacySpan(this), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.button_color));//需要设置的颜色
            ss.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(ss);
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
