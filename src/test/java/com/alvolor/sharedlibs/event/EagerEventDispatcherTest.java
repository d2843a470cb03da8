/*
 * Checks that EagerEventDispatcher hands an event to each listener added under that event's id, in
 * the order they were added, and to none under another id. It also checks that a removed listener
 * hears nothing further. Each listener writes into one shared list, which is compared after every
 * dispatch.
 */
package com.alvolor.sharedlibs.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo;

import com.alvolor.sharedlibs.core.events.EventTriggerBackground;
import com.alvolor.sharedlibs.utils.networkutil.EventNetworkStateChanged;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EagerEventDispatcherTest {

    @Test
    public void eventReachesEveryListenerOfItsIdAndNoOther() {
        List<String> heard = new ArrayList<>();
        EventListener<EventTriggerBackground> first = e -> heard.add("first:" + e.getTrigger());
        EventListener<EventTriggerBackground> second = e -> heard.add("second:" + e.getTrigger());
        EventListener<EventNetworkStateChanged> network = e -> heard.add("network");
        // The ids come from throwaway instances. They must differ, or the network listener would
        // also hear background events.
        int backgroundId = new EventTriggerBackground("x").getId();
        int networkId = new EventNetworkStateChanged(this, NetworkInfo.State.CONNECTED).getId();
        assertTrue(backgroundId != networkId);

        EagerEventDispatcher.addListener(backgroundId, first);
        EagerEventDispatcher.addListener(backgroundId, second);
        EagerEventDispatcher.addListener(networkId, network);
        EagerEventDispatcher.dispatch(new EventTriggerBackground("home"));
        // The list is already filled when dispatch returns, so delivery happens on the calling
        // thread.
        assertEquals(List.of("first:home", "second:home"), heard);

        heard.clear();
        EagerEventDispatcher.removeListener(backgroundId, first);
        EagerEventDispatcher.dispatch(new EventTriggerBackground("pause"));
        assertEquals(List.of("second:pause"), heard);

        // The dispatcher is static, so all three listeners are removed to leave it empty for other
        // tests.
        EagerEventDispatcher.removeListener(backgroundId, second);
        EagerEventDispatcher.removeListener(networkId, network);
    }
}
