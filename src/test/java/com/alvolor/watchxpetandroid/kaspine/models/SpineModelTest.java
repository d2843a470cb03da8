package com.alvolor.watchxpetandroid.kaspine.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.core.GameTestBase;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SpineModelTest extends GameTestBase {

    @Test
    public void animationCallbacksFireWhenTheAnimationHasRunItsLength() {
        SpineModel model = SpineModelInitializationHelper.getModel("labrador", "default", "idle");
        assertTrue(model.getHeight() > 0);
        List<String> events = new ArrayList<>();
        model.setAnimationCallback((animation, event) -> events.add(animation + ":" + event));
        model.setAnimation("fidget");
        // fidget runs 2 s in spine/labrador/labrador.json.
        model.update(1.5f);
        assertEquals(1, events.size());
        model.update(0.6f);
        assertEquals("fidget:Complete", events.get(1));
        model.removeListener();
        model.update(2f);
        assertEquals(2, events.size());
    }
}
