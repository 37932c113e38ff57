package com.dorrotra.maiganapp;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Gives each test the process-wide state that a new process starts with, since Robolectric runs
 * every test in one: the databases, the view-model factory that keeps the first test's application
 * and the default EventBus are emptied, and ButterKnife's click guard is opened. Shared, they let
 * screens left open by earlier tests observe the tables that a later test writes, and wake them while
 * Robolectric sets up the next test, where their starting a service fails; such a screen took the
 * sticky event that a later test posted for its own screen; and a test that ended on a click left
 * the next test's first click dropped. Registered in META-INF/services; it runs before each test's
 * environment is set up.
 */
public class PerTestSingletons implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        set("com.dorrotra.domain.room.PwDatabase", "INSTANCE", null);
        set("com.dorrotra.domain.room.EcgDatabase", "INSTANCE", null);
        set("androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance", null);
        set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    private static void set(String className, String fieldName, Object value) {
        try {
            // The sandbox's copy of the class, the one the test runs against.
            Field field = Class.forName(className, false, Thread.currentThread().getContextClassLoader())
                    .getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
