/*
 * Returns a failed ValidationResult with the error_birth_date resource unless UtilityKt.isOver18
 * accepts the date, otherwise success with no message.
 */
package com.zensazo.etopaz.domain.use_case.validation;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.common.util.utility.UtilityKt;

public final class ValidateBirthDayUseCase {
  public final ValidationResult invoke(long birthDate) {
    if (!UtilityKt.isOver18(birthDate)) {
      return new ValidationResult(false, R.string.error_birth_date);
    }
    return new ValidationResult(true, null);
  }
}
