/*
 * Builds and shows a full-width reward dialog that shows an amount taken from the current user's
 * sign money and offers two actions. The sure view goes to RewardClickListener, which checks
 * remainingTimes before starting. The give-up view goes to RewardDismissClickListener, which calls
 * onFinish. Cancelling is off for both the back key and outside taps, so the user closes the
 * dialog with those two views.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.callback.DualActionListener;
import app.ui.util.MoneyFormatter;
import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.R;

public class RewardDialog {

    public int remainingTimes;
    public DualActionListener callback;
    public Context context;
    public Dialog dialog;
    public View contentView;

    public RewardDialog(Context context, int remainingTimes, DualActionListener callback) {
        this.remainingTimes = remainingTimes;
        this.callback = callback;
        this.context = context;
        this.dialog = new Dialog(this.context, R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        this.contentView = inflater.inflate(R.layout.dialog_reward, null);
        Window window = this.dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        TextView contentText = this.contentView.findViewById(R.id.tv_content);
        // MyApplication.getUserInfo() must return a user here; its sign money and the constant 100
        // go to MoneyFormatter, and the currency character is appended to the result.
        String contentStr = MoneyFormatter.format(100d, MyApplication.getUserInfo().getSignMoney());
        contentText.setText(contentStr+"元");
        this.contentView.findViewById(R.id.tv_sure).setOnClickListener(new RewardClickListener(this));
        this.contentView.findViewById(R.id.tv_giveUp).setOnClickListener(new RewardDismissClickListener(this));
        this.dialog.show();
        this.dialog.setContentView(this.contentView);
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
    }
}
