package com.ralderia.app;

import api.client.DataRepository;

import java.io.IOException;
import java.io.UncheckedIOException;

import standin.server.RestServer;

/**
 * Test helper: the app as it starts, with its server settings pointed at a fresh server stand-in on
 * this machine before App.onCreate builds its component. robolectric.properties names it.
 */
public class TestApp extends App {
    public static RestServer server;

    @Override
    public void onCreate() {
        try {
            server = new RestServer(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        DataRepository.setSiteUrl(server.getUrl());
        DataRepository.setVideoUrl(server.getUrl() + "/");
        super.onCreate();
        // The tests start as a user who chose the units on an earlier run; the fresh-install
        // test (PresentationTest) clears this.
        appComponent().getMeasureSettings().setUserDidSetMeasureSystem(true);
    }
}
