package com.evvinex.android.common.utils;

import android.content.Context;
import android.widget.EditText;

import com.evvinex.android.R;

public class InputValidator {


    public Context context;

    public InputValidator(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on every call, not a shared one.
     */
    public static InputValidator getInstance(Context context) {
        return new InputValidator(context);
    }


    /**
     * Validation for edit text
     *
     * @param editText text that need to be verified
     * @param message  validation message to show
     * @return true if the trimmed text has at least two characters
     */
    public boolean validateStringPresence(EditText editText, String message) {
        boolean returnValue = false;
        // Length is counted after trim, so "  a " counts as 1 and gets the fixed resource message,
        // not the caller's message.
        switch (editText.getText().toString().trim().length()) {
            case 0:
                editText.setError(message);
                break;
            case 1:
                editText.setError(context.getString(R.string.msg_valid_input));
                break;
            default:
                // Clears any error left by an earlier failed check.
                editText.setError(null);
                returnValue = true;
                break;
        }
        return returnValue;
    }
}
