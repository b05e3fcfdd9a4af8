/*
 * Builds the dialog once in the constructor from dialog_prompt with DialogStyle; show can then be
 * called on that same instance.
 */
package app.ui.prompt;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hh.wifispeed.R;

/**
 * A short prompt with one button that closes it.
 */
public class PromptDialog {
    public final Dialog dialog;

    public PromptDialog(Context context) {
        dialog = new Dialog(context, R.style.DialogStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
        // tv_sure dismisses the dialog, so the same Dialog can be shown again.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(contentView);
    }

    public void show() {
        dialog.show();
    }
}
