package app.ui.util;

import java.util.Locale;

public class MoneyFormatter {

    /**
     * The amount cut down to steps of 1/scale and shown with two decimals: scale 100 and 1.239
     * give "1.23".
     */
    public static String format(double scale, double amount) {
        return String.format(Locale.US, "%.2f", Math.floor(amount * scale + 1e-9) / scale);
    }
}
