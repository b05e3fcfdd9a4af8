/*
 * Builds and shows a full-width confirmation dialog for clearing ping history. The confirm button
 * gets a ClearHistoryClickListener and the cancel button a CancelClearClickListener. Both
 * listeners read the callback field and cast it to PingHistoryActivity.ClearHistoryCallback, so
 * the Callback passed in must be of that type.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.hh.wifispeed.R;

public class ClearHistoryDialog {

    public Context context;
    public Dialog dialog;
    public Button confirmButton;
    public Button cancelButton;
    public View contentView;
    public Callback callback;

    /**
     * Marker interface with no methods; the listeners cast an instance of it to a concrete type to
     * reach that type's data.
     */
    public interface Callback {
    }


    public ClearHistoryDialog(Context context, String title, Callback callBack) {
        this.callback = callBack;
        this.context = context;
        this.dialog = new Dialog(this.context, R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        this.contentView = inflater.inflate(R.layout.dialog_clear_history, null);
        TextView textTitle = this.contentView.findViewById(R.id.tv_dialog_title);
        Window window = this.dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A full-width window with no decor padding.
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        TextView textTips = this.contentView.findViewById(R.id.tv_content);
        this.cancelButton = this.contentView.findViewById(R.id.btn_cancel);
        this.confirmButton = this.contentView.findViewById(R.id.btn_confirm);

        final String sureText = "确定清除所有Ping历史记录吗？";

        if (!TextUtils.isEmpty(sureText)) {
            textTips.setText(sureText);
        }

        this.confirmButton.setOnClickListener(new ClearHistoryClickListener(this));
        this.cancelButton.setOnClickListener(new CancelClearClickListener(this));
        this.dialog.show();
        this.dialog.setContentView(this.contentView);
        this.dialog.setCancelable(false);
        // Called after setCancelable(false); Dialog.setCanceledOnTouchOutside(true) also makes the
        // dialog cancelable, so an outside tap or the back key closes it without running either
        // button listener.
        this.dialog.setCanceledOnTouchOutside(true);
    }
}
