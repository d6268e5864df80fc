/*
 * Takes the service button through a full start and stop. It checks the intent sent, the analytics
 * event and the label, which changes only once the service itself has been created or destroyed.
 */
package com.ralvitec.assistivetouch.main;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.ralvitec.assistivetouch.AppTestCase;
import com.ralvitec.assistivetouch.R;
import com.ralvitec.assistivetouch.touchboard.TouchService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    @Test
    public void serviceButtonStartsAndStopsTouchService() {
        Application app = RuntimeEnvironment.getApplication();
        Button button = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.serviceButton);
        assertEquals("Start", button.getText().toString());

        button.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TouchService.class.getName(), started.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("category=service, action=start"));
        // Robolectric records startService without running the service, so the test creates it
        // from the captured intent to let onCreate set the flag.
        ServiceController<TouchService> service = Robolectric.buildService(TouchService.class, started).create();
        // Idling the main looper runs anything pending from the flag change before the label is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stop", button.getText().toString());

        button.performClick();
        assertEquals(TouchService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(1).msg.contains("category=service, action=stop"));
        // The label stays until destroy clears the flag, so stopService alone does not change it.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Start", button.getText().toString());
    }
}
