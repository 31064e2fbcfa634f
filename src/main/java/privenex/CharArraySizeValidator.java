/*
 * Length check for char arrays. configure validates the SizeRange, keeps its min and max and
 * formats the message. isValid returns true for null and otherwise tests the length against both
 * stored bounds.
 */
package privenex;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import checks.ConstraintChecks;
import constraints.SizeRange;
import messages.ValidationMessages;
import validation.Validator;

public class CharArraySizeValidator implements Validator<SizeRange, char[]> {

    private int minLength, maxLength;
    private String message;

    public CharArraySizeValidator() {}

    @Override
    public void configure(String message, SizeRange sizeRange) throws KfsValidationException {
        ConstraintChecks.validate(sizeRange);
        minLength = sizeRange.min();
        maxLength = sizeRange.max();
        this.message = ValidationMessages.format(sizeRange, message);
    }

    @Override
    public boolean isValid(char[] value) {
        boolean valid = true;
        if(value == null) {
            return true;
        }
        final int len = value.length;
        // For example, min 1 and max 3 accepts length 1 or 3 but rejects length 0 or 4.
        if (len < minLength || len > maxLength) {
            valid = false;
        }
        return valid;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
