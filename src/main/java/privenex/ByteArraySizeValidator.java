/*
 * Checks a byte array's length against a SizeRange. configure first runs ConstraintChecks.validate
 * on the range, then stores its bounds and the formatted message. isValid accepts null and
 * otherwise compares the length.
 */
package privenex;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import checks.ConstraintChecks;
import constraints.SizeRange;
import messages.ValidationMessages;
import validation.Validator;

public class ByteArraySizeValidator implements Validator<SizeRange, byte[]> {

    private int minLength, maxLength;
    private String message;

    public ByteArraySizeValidator() {}

    @Override
    public void configure(String message, SizeRange sizeRange) throws KfsValidationException {
        ConstraintChecks.validate(sizeRange);
        minLength = sizeRange.min();
        maxLength = sizeRange.max();
        this.message = ValidationMessages.format(sizeRange, message);
    }

    @Override
    public boolean isValid(byte[] value) {
        boolean valid = true;
        if(value == null) {
            return true;
        }
        final int len = value.length;
        // Inclusive on both ends. Before configure both bounds are 0, so only empty arrays pass.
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
