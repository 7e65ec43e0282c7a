/*
 * Contract for extracting a verification code from a string and building a styled display string
 * from its digits; VerificationCode pairs both forms.
 */
package ink.duo.inputbase.model;

import android.text.SpannableStringBuilder;

public interface IVerificationParser {
	class VerificationCode {
		public VerificationCode(String codeString, String codeNumber) {
			this.codeString = codeString;
			this.codeNumber = codeNumber;
		}

		public String codeString;
		public String codeNumber;
	};

	VerificationCode parseVerificationCode(String str);

	SpannableStringBuilder parseVerificationCombination(String codeNumber);
}
