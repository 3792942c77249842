/*
 * Checks that the push receiver hands tag and alias results back to TagAliasOperatorHelper by
 * reading the helper's private mapCache. The two requests stay pending until the main looper runs,
 * and then the cache empties.
 */
package com.eltarix.quitcrackserver.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void tagAndAliasResultsReachTheHelperThroughThePushReceiver() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TagAliasOperatorHelper helper = TagAliasOperatorHelper.getInstance();
        // mapCache is private, so reflection makes it readable. The map is the same live object
        // the helper updates, so its size can be read again after the looper runs.
        Field field = TagAliasOperatorHelper.class.getDeclaredField("mapCache");
        field.setAccessible(true);
        Map<?, ?> pending = (Map<?, ?>) field.get(helper);
        helper.setAlias(app, 7, "626sc1");
        helper.setTags(app, 8, "626sc");
        // Both requests wait in the cache under their own sequence numbers, 7 and 8, so neither
        // replaces the other.
        assertEquals(2, pending.size());
        // Running the queued main-looper work delivers the results through the receiver, and the
        // helper then removes each answered entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pending.size());
    }
}
