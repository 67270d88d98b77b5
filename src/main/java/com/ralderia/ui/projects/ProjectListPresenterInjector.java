/*
 * Static setters for the four service fields of a ProjectListPresenter; repository must be set
 * before subscribeEvents, which queries it at once.
 */
package com.ralderia.ui.projects;

import app.billing.SettingsStore;
import app.billing.SyncController;
import app.billing.VideoRepository;
import app.enclosure.ui.PassiveSnapshot;

public final class ProjectListPresenterInjector {
	public static void injectProjectStore(ProjectListPresenter target, PassiveSnapshot service) {
		target.projectStore = service;
	}

	public static void injectRepository(ProjectListPresenter target, VideoRepository service) {
		target.repository = service;
	}

	public static void injectConnectivity(ProjectListPresenter target, SettingsStore service) {
		target.connectivity = service;
	}

	public static void injectPreferences(ProjectListPresenter target, SyncController service) {
		target.preferences2 = service;
	}
}
