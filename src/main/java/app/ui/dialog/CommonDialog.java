/*
 * Builds and shows a full-width dialog whose sure and cancel views get ConfirmClickListener and
 * CancelClickListener. Both listeners cast the callback to ShareCallback, so the DialogCallback
 * passed in must be one; confirm opens a PromptDialog, while cancel only closes the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.hh.wifispeed.R;

public class CommonDialog {

    public DialogCallback callback;
    public Context context;
    public Dialog dialog;
    public View contentView;

    public interface DialogCallback {
    }

    public CommonDialog(Context context, DialogCallback callBack) {
        this.callback = callBack;
        this.context = context;
        this.dialog = new Dialog(this.context, R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        this.contentView = inflater.inflate(R.layout.dialog_common, null);
        Window window = this.dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window spans the full width. Zero decor padding keeps the content flush with the
        // edges.
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        this.contentView.findViewById(R.id.tv_sure).setOnClickListener(new ConfirmClickListener(this));
        this.contentView.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
        this.dialog.show();
        this.dialog.setContentView(this.contentView);
        this.dialog.setCancelable(false);
        // As in ClearHistoryDialog, setCanceledOnTouchOutside(true) after setCancelable(false)
        // turns cancelling back on, so outside taps and the back key also dismiss the dialog.
        this.dialog.setCanceledOnTouchOutside(true);
    }
}
