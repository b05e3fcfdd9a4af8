/*
 * Flips the selected state of PrivacyDialog's checkbox on each click, so two clicks restore the
 * original state.
 */
package app.ui.dialog;

public class ToggleSelectClickListener implements android.view.View.OnClickListener {

    public final PrivacyDialog dialog;

    @Override
    public void onClick(android.view.View view) {
        dialog.checkBox.setSelected(!dialog.checkBox.isSelected());
    }

    public ToggleSelectClickListener(PrivacyDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
