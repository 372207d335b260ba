package com.sylario.util;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a form's text fields: validate() marks each field that fails its rule with the rule's
 * error and answers whether all passed; clear() removes the marks.
 */
public class FormValidator {

    private interface Rule {
        boolean passes(String text);
    }

    private static final class Check {
        final TextInputLayout field;
        final Rule rule;
        final String error;

        Check(TextInputLayout field, Rule rule, String error) {
            this.field = field;
            this.rule = rule;
            this.error = error;
        }
    }

    private final List<Check> checks = new ArrayList<>();

    /** The field must not be empty. */
    public FormValidator required(TextInputLayout field, String error) {
        checks.add(new Check(field, text -> !TextUtils.isEmpty(text.trim()), error));
        return this;
    }

    /** The field must hold an e-mail address. */
    public FormValidator email(TextInputLayout field, String error) {
        checks.add(new Check(field, text -> Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches(), error));
        return this;
    }

    /** The field must hold at least min characters, or nothing when optional. */
    public FormValidator minLength(TextInputLayout field, int min, boolean optional, String error) {
        checks.add(new Check(field, text -> (optional && text.isEmpty()) || text.length() >= min, error));
        return this;
    }

    public boolean validate() {
        boolean valid = true;
        for (Check check : checks) {
            EditText editText = check.field.getEditText();
            String text = editText == null ? "" : editText.getText().toString();
            if (!check.rule.passes(text)) {
                check.field.setError(check.error);
                valid = false;
            }
        }
        return valid;
    }

    public void clear() {
        for (Check check : checks) {
            check.field.setError(null);
        }
    }
}
