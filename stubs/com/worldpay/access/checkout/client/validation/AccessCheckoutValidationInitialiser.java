// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
// As the SDK does on the device, the card fields are validated as they change: the number by its length and Luhn
// check, its brand by its prefix, the expiry date (MM/YY, not passed) and the security code (3 digits, 4 for amex);
// the listener hears each field's validity, each change of brand, and when all three are valid.
package com.worldpay.access.checkout.client.validation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import com.worldpay.access.checkout.client.validation.config.CardValidationConfig;
import com.worldpay.access.checkout.client.validation.config.ValidationConfig;
import com.worldpay.access.checkout.client.validation.listener.AccessCheckoutCardValidationListener;
import com.worldpay.access.checkout.client.validation.model.CardBrand;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

public final class AccessCheckoutValidationInitialiser {
    private AccessCheckoutValidationInitialiser() {}

    public static void initialise(ValidationConfig validationConfig) {
        // Any other config, such as one for a lone security code field, throws ClassCastException,
        // whereas the real SDK validates that case too.
        CardValidationConfig config = (CardValidationConfig) validationConfig;
        AccessCheckoutCardValidationListener listener = config.validationListener;
        String[] brand = {null};
        Runnable validate = () -> {
            String pan = digits(config.pan);
            String newBrand = brandOf(pan);
            if (!Objects.equals(newBrand, brand[0])) {
                brand[0] = newBrand;
                listener.onBrandChange(newBrand == null ? null : new CardBrand(newBrand));
            }
            boolean panValid = pan.length() >= 12 && pan.length() <= 19 && luhn(pan);
            boolean expiryValid = expiryValid(config.expiryDate.getText().toString().trim());
            String cvc = digits(config.cvc);
            boolean cvcValid = cvc.length() == config.cvc.getText().toString().trim().length()
                    && cvc.length() == ("amex".equals(newBrand) ? 4 : 3);
            // Each edit reports all three fields, valid or not, and repeats onValidationSuccess
            // while all stay valid; the real SDK reports a field only when its validity changes.
            listener.onPanValidated(panValid);
            listener.onExpiryDateValidated(expiryValid);
            listener.onCvcValidated(cvcValid);
            if (panValid && expiryValid && cvcValid) listener.onValidationSuccess();
        };
        for (EditText field : new EditText[]{config.pan, config.expiryDate, config.cvc}) {
            field.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override public void afterTextChanged(Editable s) { validate.run(); }
            });
        }
    }

    private static String digits(EditText field) {
        return field.getText().toString().replaceAll("[^0-9]", "");
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /**
     * Knows fewer brands than the real SDK, which also detects jcb and diners.
     */
    private static String brandOf(String pan) {
        if (pan.startsWith("4")) return "visa";
        if (pan.length() >= 2) {
            int two = Integer.parseInt(pan.substring(0, 2));
            if (two == 34 || two == 37) return "amex";
            if (two >= 51 && two <= 55) return "mastercard";
            if (pan.length() >= 4) {
                int four = Integer.parseInt(pan.substring(0, 4));
                if (four >= 2221 && four <= 2720) return "mastercard";
                if (four == 6011 || two == 65) return "discover";
            }
            if (two == 50 || (two >= 56 && two <= 69)) return "maestro";
        }
        return null;
    }

    private static boolean expiryValid(String text) {
        try {
            return !YearMonth.parse(text, DateTimeFormatter.ofPattern("MM/yy")).isBefore(YearMonth.now());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
