package com.dorrotra.maiganapp;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Empties the singletons that the app makes once per process, since Robolectric runs every test in
 * one: the databases, the view-model factory that keeps the first test's application, and the
 * default EventBus. Shared, they let screens left open by earlier tests observe the tables that a
 * later test writes, and wake them while Robolectric sets up the next test, where their starting a
 * service fails; and such a screen took the sticky event that a later test posted for the screen it
 * opens. Registered in META-INF/services; it runs before each test's environment is set up.
 */
public class PerTestSingletons implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ClassLoader sandbox = Thread.currentThread().getContextClassLoader();
        String[][] singletons = {
                {"com.dorrotra.domain.room.PwDatabase", "INSTANCE"},
                {"com.dorrotra.domain.room.EcgDatabase", "INSTANCE"},
                {"androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance"},
                {"org.greenrobot.eventbus.EventBus", "defaultInstance"}};
        for (String[] singleton : singletons) {
            try {
                Field instance = Class.forName(singleton[0], false, sandbox).getDeclaredField(singleton[1]);
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
