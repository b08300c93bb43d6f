/*
 * Rounds a numeric string up to a whole number, using zero when toDecimal cannot read it; for
 * example, -1.2 gives -1.
 */
package LanveRel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CeilingFunction extends BaseFunction implements ScalarFunction
{
    @Override
    public String evaluate(final String value, final String[] parameters)
            throws ProcessingException {
        return NumberUtil.fromDecimal(NumberUtil.toDecimal(value, BigDecimal.ZERO).setScale(0, RoundingMode.CEILING));
    }
}
