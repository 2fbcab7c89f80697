package com.miteren.kidsdrawingboard;

import android.app.Application;

public class KidsBoardApplication extends Application {
	/**
	 * Enum used to identify the tracker that needs to be used for tracking.
	 */
	public enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

	public static int GENERAL_TRACKER = 0;

	public KidsBoardApplication() {
		super();
	}

	/**
	 * This adds nothing to the platform startup. No tracker is set up here.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
