package ink.duo.supinyin;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resources() {
        Context c = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals("⇪", c.getString(R.string.shift_lockedText));
        assertEquals(1001, c.getResources().getInteger(R.integer.KEYCODE_ZH));
    }
}
