package top.lsjt.xy;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void linkedResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("xy", context.getString(R.string.app_name));
    }
}
