/*
 * Runs a small local HTTP API and passes a chosen host on to outside tools. init starts a server
 * on port 7898 whose one route answers with the current server field. sendToKrelay first tries a
 * custom URI scheme when the multitool option is on, then falls back to a local HTTP endpoint on
 * port 7899.
 */
package com.zenvetix.notifier.managers;

import com.zenvetix.App;
import com.zenvetix.Utils;
import com.zenvetix.notifier.util.Log;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.client.config.RequestConfig;

public class APIManager {
	
	private HttpServer httpServer = null;
	/**
	 * Read on every request to /rb/selectedEvent; an empty string is answered as none.
	 */
	public String server = "";
	
	/**
	 * Pauses the calling thread; if interrupted, it prints the trace and returns early.
	 */
	static void sleepFor(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public void init() {
		
		Log.info("APIManager", "Loading API");
		
		try {
			// Binds all interfaces on port 7898; a backlog of 0 lets the system choose the queue
			// length.
			httpServer = HttpServer.create(new InetSocketAddress(7898), 0);
			httpServer.createContext("/rb/selectedEvent", new SelectedEvent(this));
			// With a null executor, requests are handled one at a time on the thread that start()
			// creates.
			httpServer.setExecutor(null); // creates a default executor
			httpServer.start();
			
		} catch (Exception e) {
			Log.error("APIManager", "unable to start api " + e.toString());
			return;
		}finally {
			Log.info("APIManager", "API started on port 7898");
		}
	}
	
	void sendGoto(String host) {
	}
	
	/**
	 * A successful browse returns at once, so the HTTP call below runs only when the option is off
	 * or the desktop launch throws.
	 */
	public void sendToKrelay(String host, String server) {
	    
	    //USE MultiTool Protocol
	    if (App.instance.settings.options.multiTools) {
            try {
                Desktop.getDesktop().browse(new URI("multitool://" + host));
                System.out.println("Triggered multitool:// protocol with IP: " + host);
                return;
            } catch (IOException | URISyntaxException e) {
                Log.error("APIManager", "multitool Handler not found");
            }
        }
        
		// local krelay api
        try {
            // The same 2000 ms limit applies to leasing a pooled connection, connecting and each
            // socket read; any failure, timeout included, is logged and swallowed.
            int CONNECTION_TIMEOUT_MS = 2000; // Timeout in millis.
            RequestConfig requestConfig = RequestConfig.custom()
                    .setConnectionRequestTimeout(CONNECTION_TIMEOUT_MS)
                    .setConnectTimeout(CONNECTION_TIMEOUT_MS)
                    .setSocketTimeout(CONNECTION_TIMEOUT_MS)
                    .build();
           
            String string = Utils.httpGetString("http://localhost:7899/rb/krelay?host="+host+"&server="+server, requestConfig);
            System.out.println("DEBUG: " + string);
        } catch (Exception e) {
            Log.error("ApiManager", "Unable to comunicate with RB Exalted\n" + e.toString());
        }
        
	}
	
	/**
	 * Runs tasklist.exe from the windir directory and returns true at the first output line that
	 * starts with the tool's process name. An IOException yields false, and the child process is
	 * destroyed in every case.
	 */
	static boolean multiToolRunning() {
		boolean ret = false;
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(System.getenv("windir") + "\\system32\\" + "tasklist.exe");
			BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;

			while ((line = br.readLine()) != null) {
				if (line.startsWith("ExaltMultiTool")) {
					ret = true;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (process != null) {
				process.destroy();
			}
		}
		return ret;
	}
	
	static class SelectedEvent implements HttpHandler{
		APIManager manager;
		public SelectedEvent(APIManager manager) {
			this.manager = manager;
		}
		@Override
		public void handle(HttpExchange httpExchange) throws IOException {
			String response = this.manager.server.length() > 0 ? this.manager.server : "none";
			Log.info("APIManager", "API Request! -> " + response);
			httpExchange.sendResponseHeaders(200, response.length());
			OutputStream os = httpExchange.getResponseBody();
			os.write(response.getBytes());
			// Closing the response body completes the exchange for this request.
			os.close();
		}
	}
}
