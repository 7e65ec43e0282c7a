/*
 * Answers only for texts that contain one of the keywords, case aside, and then takes the first
 * run of 4 to 8 digits anywhere in the text, which need not come after the keyword.
 */
package ink.duo.inputbase.model;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the verification code in an SMS text: a run of 4 to 8 digits in a message that speaks of
 * a code.
 */
public class VerificationParser implements IVerificationParser {
    private static final Pattern KEYWORD = Pattern.compile("验证码|校验码|动态码|确认码|code", Pattern.CASE_INSENSITIVE);
    /**
     * The lookarounds stop a match inside a longer digit run, so an 11-digit phone number yields
     * nothing rather than its first 8 digits.
     */
    private static final Pattern CODE = Pattern.compile("(?<![0-9])[0-9]{4,8}(?![0-9])");

    @Override
    public VerificationCode parseVerificationCode(String str) {
        if (str == null || !KEYWORD.matcher(str).find()) {
            return null;
        }
        Matcher matcher = CODE.matcher(str);
        if (!matcher.find()) {
            return null;
        }
        // The first argument is the text from the code onward.
        return new VerificationCode(str.substring(matcher.start()), matcher.group());
    }

    @Override
    public SpannableStringBuilder parseVerificationCombination(String codeNumber) {
        SpannableStringBuilder builder = new SpannableStringBuilder(codeNumber);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
