/*
 * Validates the length of a double array against a SizeRange. configure checks the range through
 * ConstraintChecks, records its bounds and builds the message reported by getMessage. Null input
 * is accepted without checking.
 */
package privenex;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import checks.ConstraintChecks;
import constraints.SizeRange;
import messages.ValidationMessages;
import validation.Validator;

public class DoubleArraySizeValidator implements Validator<SizeRange, double[]> {

    private int minLength, maxLength;
    private String message;

    public DoubleArraySizeValidator() {}

    @Override
    public void configure(String message, SizeRange sizeRange) throws KfsValidationException {
        ConstraintChecks.validate(sizeRange);
        minLength = sizeRange.min();
        maxLength = sizeRange.max();
        this.message = ValidationMessages.format(sizeRange, message);
    }

    @Override
    public boolean isValid(double[] value) {
        boolean valid = true;
        if(value == null) {
            return true;
        }
        final int len = value.length;
        // Bounds are inclusive: min 0 and max 2 accept lengths 0, 1 and 2 and reject 3.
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
