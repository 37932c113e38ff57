package com.dorrotra.domain.interactor;

import app.api.ApiBuilder;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.server.HealthCloudServer;

/**
 * Base of the tests that talk to the server stand-in: it runs for the test class, and the app's
 * requests go to it. Robolectric runs these inherited class hooks inside its sandbox, where the app's
 * ApiBuilder lives (a JUnit class rule would run outside it).
 */
public abstract class ServerStandInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        HealthCloudServer.start(0);
        ApiBuilder.setServerAddress(HealthCloudServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        ApiBuilder.setServerAddress(null);
        HealthCloudServer.stop();
    }
}
