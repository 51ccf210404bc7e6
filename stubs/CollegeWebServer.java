/*
 * Stand-in for the college's web server (www.college.example and college.example), which can't be had here.
 * It serves the files of one folder by the request's path, so apps/versioncode.txt and apps/app.apk come from
 * FOLDER/apps/, and answers 404 for a missing file. The app's fixed URLs reach it through the JVM settings
 * http.proxyHost=127.0.0.1 and http.proxyPort=PORT.
 * Run on its own: java stubs/CollegeWebServer.java FOLDER [PORT]   (PORT 0 picks a free one; default 8080)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class CollegeWebServer
{
	public static HttpServer start(Path folder, int port) throws IOException {
		Path root = folder.toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			if (file.startsWith(root) && Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
		System.out.println("Serving " + args[0] + " on 127.0.0.1:" + server.getAddress().getPort());
	}
}
