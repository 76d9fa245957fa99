/*
 * Robolectric tests that start MainActivity through the app's own launcher intent, then check its
 * full-screen JavaScript WebView, how the back key steps through page history before closing, and
 * which URLs stay in the WebView versus go to an outside viewer.
 */
package com.evderio.android.boekentasgewichttestapp;

import static org.junit.Assert.*;
import static android.view.KeyEvent.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit builds a new test instance per test method, so each test gets its own freshly launched
	 * activity.
	 */
	private final MainActivity activity = launch();
	private final ShadowWebView webView = shadowOf(activity.myWebView);

	private static MainActivity launch() {
		var app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the manifest's launcher entry targets any class other than MainActivity.
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	@Test
	public void launchShowsTheWebAppFullScreen() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue(activity.myWebView.getSettings().getJavaScriptEnabled());
		assertEquals(activity.getString(R.string.mywebappurl), webView.getLastLoadedUrl());
	}

	@Test
	public void backWalksThroughPagesThenClosesTheApp() {
		// Two entries let the WebView go back exactly once, so the first back press navigates and
		// the second finishes the activity.
		webView.pushEntryToHistory("http://localhost/a");
		webView.pushEntryToHistory("http://localhost/b");
		// Keys other than back must not be consumed.
		assertFalse(activity.onKeyDown(KEYCODE_A, new KeyEvent(ACTION_DOWN, KEYCODE_A)));
		assertTrue(pressBack());
		assertFalse(activity.isFinishing());
		pressBack();
		assertTrue(activity.isFinishing());
		assertEquals(1, webView.getGoBackInvocations());
	}

	private boolean pressBack() {
		// Sends a full press, down then up; only the down result is returned.
		boolean consumed = activity.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_BACK));
		return consumed;
	}

	@Test
	public void ownPagesStayInTheWebViewAndOtherLinksOpenTheBrowser() {
		WebViewClient client = webView.getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(activity.myWebView, "http://localhost/page"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		for (String url : new String[] {"mailto:me@x", "http://localhost/a.pdf", "http://example.org/"}) {
			assertTrue(url, client.shouldOverrideUrlLoading(activity.myWebView, url));
			Intent browser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals(url, browser.getDataString());
		}
		// From here, starting an activity nothing can handle throws, so the unresolvable "x:y"
		// must still be consumed without that exception escaping.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(activity.myWebView, "x:y"));
	}
}
