/*
 * Runs VerificationParser on sample messages, covering the keyword check and the 4-to-8 digit
 * rule.
 */
package ink.duo.inputbase.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerificationParserTest {
    private final VerificationParser parser = new VerificationParser();

    @Test
    public void findsTheCodeOfAMessageThatSpeaksOfOne() {
        assertEquals("482913", parser.parseVerificationCode("【银行】您的验证码为482913，5分钟内有效。").codeNumber);
        assertEquals("7731", parser.parseVerificationCode("Your code: 7731").codeNumber);
    }

    @Test
    public void ignoresOtherMessagesAndNumbers() {
        // Digit runs without a keyword give null.
        assertNull(parser.parseVerificationCode("明天下午3点开会，会议室1208"));
        // The keyword is present, but the 11-digit number is too long to be a code.
        assertNull(parser.parseVerificationCode("验证码已发送至13812345678"));
        assertNull(parser.parseVerificationCode(null));
    }
}
