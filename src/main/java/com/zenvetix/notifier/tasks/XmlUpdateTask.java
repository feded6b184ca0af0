/*
 * Declares two local API endpoint addresses, one for a version and one for a file, plus a holder
 * pairing a success flag with a message; init has an empty body.
 */
package com.zenvetix.notifier.tasks;

public class XmlUpdateTask
{
	public final String API_VERSION_URL = "http://localhost:7717/api/data/version";
	public final String API_VERSION_FILE = "http://localhost:7717/api/data/file";

	public void init()
	{
	}

	static class XmlUpdateStatus
	{
		public boolean success;
		public String message;

		public XmlUpdateStatus(boolean success, String message)
		{
			this.success = success;
			this.message = message;
		}
	}
}
