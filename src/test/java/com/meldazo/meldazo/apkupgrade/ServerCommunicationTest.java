/*
 * Tests the app's update code against a local HTTP server that serves files from a temporary
 * folder, whose apps subfolder holds versioncode.txt and app.apk. Each test gets a fresh folder
 * and server, and the JVM proxy properties send plain-HTTP requests to it. The tests cover the
 * version code, saving the APK, a stopped server and a download cut off mid-body.
 */
package com.meldazo.meldazo.apkupgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.CollegeWebServer;

@RunWith(RobolectricTestRunner.class)
public class ServerCommunicationTest
{
	@Rule
	public TemporaryFolder site = new TemporaryFolder();
	private Path apps;
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		apps = site.newFolder("apps").toPath();
		// Port 0 lets the system pick a free port, read back below for the proxy setting.
		server = CollegeWebServer.start(site.getRoot().toPath(), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Cleared so later tests in the same JVM do not route through a server that is gone.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void versionCodeIsReadFromTheServer() throws Exception {
		Files.writeString(apps.resolve("versioncode.txt"), "7\n");
		assertEquals("7", ServerCommunication.getVersionCode());

		// An empty file is answered with no body, and the expected result is null.
		Files.writeString(apps.resolve("versioncode.txt"), "");
		assertNull(ServerCommunication.getVersionCode());
	}

	@Test
	public void apkIsSavedInExternalStorage() throws Exception {
		byte[] apk = new byte[3000];
		for (int i = 0; i < apk.length; i++) {
			// Byte i holds the low eight bits of i, so any reordered or lost byte breaks the
			// comparison.
			apk[i] = (byte) i;
		}
		Files.write(apps.resolve("app.apk"), apk);

		String path = ServerCommunication.downloadAPK();

		File expected = new File(Environment.getExternalStorageDirectory(), "download/dream.apk");
		assertEquals(expected, new File(path));
		assertArrayEquals(apk, Files.readAllBytes(expected.toPath()));
	}

	@Test
	public void bothCallsGiveNullWhenTheServerIsDown() {
		server.stop(0);
		assertNull(ServerCommunication.getVersionCode());
		assertNull(ServerCommunication.downloadAPK());
	}

	@Test
	public void droppedDownloadIsNoSuccess() {
		// This more specific context wins over the folder-serving one for this path; it sends a
		// chunked 200, writes 2048 bytes, then fails before the body is finished.
		server.createContext("/apps/app.apk", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(new byte[2048]);
			exchange.getResponseBody().flush();
			throw new IOException("connection dropped");
		});
		assertNull(ServerCommunication.downloadAPK());
	}
}
