/*
 * Checks an Object array's length against a SizeRange. Only the element count is tested, never the
 * elements themselves, so nulls inside the array do not matter. configure validates the range,
 * stores its bounds and formats the message.
 */
package privenex;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import checks.ConstraintChecks;
import constraints.SizeRange;
import messages.ValidationMessages;
import validation.Validator;

public class ObjectArraySizeValidator implements Validator<SizeRange, Object[]> {

    private int minLength, maxLength;
    private String message;

    public ObjectArraySizeValidator() {}

    @Override
    public void configure(String message, SizeRange sizeRange) throws KfsValidationException {
        ConstraintChecks.validate(sizeRange);
        minLength = sizeRange.min();
        maxLength = sizeRange.max();
        this.message = ValidationMessages.format(sizeRange, message);
    }

    @Override
    public boolean isValid(Object[] value) {
        boolean valid = true;
        if(value == null) {
            return true;
        }
        final int len = value.length;
        // Null arrays returned true above. Otherwise min 2 and max 2 accept exactly two elements.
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
