/*
 * Checks an int array's length against a SizeRange. configure validates the range, copies its min
 * and max and formats the message that getMessage returns. A null array is reported as valid.
 */
package privenex;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import checks.ConstraintChecks;
import constraints.SizeRange;
import messages.ValidationMessages;
import validation.Validator;

public class IntArraySizeValidator implements Validator<SizeRange, int[]> {

    private int minLength, maxLength;
    private String message;

    public IntArraySizeValidator() {}

    @Override
    public void configure(String message, SizeRange sizeRange) throws KfsValidationException {
        ConstraintChecks.validate(sizeRange);
        minLength = sizeRange.min();
        maxLength = sizeRange.max();
        this.message = ValidationMessages.format(sizeRange, message);
    }

    @Override
    public boolean isValid(int[] value) {
        boolean valid = true;
        if(value == null) {
            return true;
        }
        final int len = value.length;
        // Inclusive on both ends: min 2 and max 5 accept length 5 and reject length 6. Before
        // configure both bounds are 0.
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
