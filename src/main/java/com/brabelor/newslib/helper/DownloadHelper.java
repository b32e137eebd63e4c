package com.brabelor.newslib.helper;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brabelor.newslib.template.AppDomainContainer;
import com.brabelor.newslib.template.DomailCls;
import com.brabelor.newslib.utilities.MyLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Downloads news and domain data over HTTP and keeps copies under a directory relative to external
 * storage; every path is built as external storage root plus strDirectory.
 */
public class DownloadHelper {
	private String strDirectory = "/.NewsLibrary/";
	boolean bIsDownloaded = false;

	Context context;

	public DownloadHelper(Context context) {
		this.context = context;
		// This always replaces the field's initial value, so each instance starts with the package
		// folder, e.g. "/Android/data/<package>/files/"; setStrDirectory can still change it
		// later.
		strDirectory= "/Android/data/"
			      + context.getApplicationContext().getPackageName()
			      + "/files/";

	}

	/**
	 * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so the
	 * caller must close both.
	 */
	private void copyFile(InputStream is, OutputStream os) throws IOException {
		byte[] buffer = new byte[1024];
		int length;
		while ((length = is.read(buffer)) != -1) {
			os.write(buffer, 0, length);
		}
	}

	/**
	 * Method for copying the XML file in the external storage
	 * 
	 * @param Filename
	 *           name for downloaded file
	 * @param is
	 *           -InputStream
	 * @return true if successfully file copied false otherwise
	 */
	public boolean CopyXmlFileFromServer(String Filename, InputStream is) {
		File direct = new File(Environment.getExternalStorageDirectory()
			+ strDirectory);

		if (!direct.exists()) {
			direct.mkdirs();
		}

		File outputFile = new File(direct, Filename);
		InputStream inputStream = null;

		// An existing file is deleted first so the new content replaces it rather than mixing with
		// it.
		if (outputFile.exists()) {
			outputFile.delete();
		}

		if (is != null) {
			inputStream = is;
		}

		// Any failure while opening or copying returns false instead of throwing.
		try (OutputStream outputStream = new FileOutputStream(outputFile)) {
			copyFile(inputStream, outputStream);
			inputStream.close();
			outputStream.flush();
			outputStream.close();
		}
		catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return false;
		}
		catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		Log.d("DOWNLOAD HELPER", "saved file to " + outputFile.getPath());

		return true;
	}

	/**
	 * Method used to check any file exists or not
	 * 
	 * @param url
	 *           -url of the file
	 * @return true if exists file false otherwise
	 */
	public boolean FileExists(String url) {

		try {
		
			// The name is the text between the last '/' and the last '.', so
			// ".../data/Domain.json" gives "Domain"; a url with no '.' after the last '/' throws,
			// which ends up returning false.
			String filename = url.substring(url.lastIndexOf("/") + 1,
				url.lastIndexOf("."));			

			// The storage directory is created as a side effect even though this is only a lookup.
			File direct = new File(Environment.getExternalStorageDirectory()
				+ strDirectory);
			if (!direct.exists()) {
				direct.mkdirs();
			}

			File file = new File(direct + "/" + filename);
			if (file.exists()) {
				

				return true;
			}
			else {
				return false;
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Method convertStreamToString :This method converts the stream into a string
	 * value
	 *
	 * @param is
	 *           -InputStream to be converted
	 * @return String returns the string which contains the response
	 */
	public String convertStreamToString(InputStream is) {
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			// Lines are joined with no separator because readLine drops terminators, so "a\nb"
			// becomes "ab"; the passed stream is closed, and text read before an IOException is
			// still returned.
			reader = new BufferedReader(new InputStreamReader(is));
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}

		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			if (reader != null) {
				try {
					reader.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Method to get the news/category xml from the server
	 * 
	 * @param url
	 *           - url of the required xml
	 * @param bIsLocal
	 *           not used
	 * @return String news/category xml
	 */
	public String getNewsResponse(String url, boolean bIsLocal) {
		// the stripped result is discarded, the url is used unchanged
		url.replaceAll("[^A-Za-z0-9]", "");
		return getNewsResponseFromServer(url);
	}

	/**
	 * Method to get response from server
	 * 
	 * @param tableURL
	 *           the url from actual xml can be fetched
	 * @return String the response from the server
	 */
	String getNewsResponseFromServer(String tableURL) {
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(tableURL);
			urlConnection = (HttpURLConnection) url.openConnection();
			// Read timeout is 30 * 1000 = 30000 ms; no connect timeout is set here.
			urlConnection.setReadTimeout(30 * 1000);
			InputStream in = new BufferedInputStream(
				urlConnection.getInputStream());
			// The body is fully read before finally disconnects, so returning the string is
			// unaffected by the disconnect.
			return convertStreamToString(in);
		}
		catch (UnknownHostException e) {
			e.printStackTrace();
		}
		catch (SocketTimeoutException e) {
			e.printStackTrace();
		}
		catch (ConnectTimeoutException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			if (urlConnection != null)
				urlConnection.disconnect();
		}
		// Reached on any I/O error, so callers must handle a null response.
		return null;
	}

	/**
	 * Getter for the directory name
	 * 
	 * @return String directory name
	 */
	public String getStrDirectory() {
		return strDirectory;
	}

	/**
	 * Convert String into {@link InputStream}
	 * 
	 * @param xmlStr
	 *           String to convert
	 * @return xmlstring in InputStream
	 */
	public InputStream getStreamFromString(String xmlStr) {
		ByteArrayInputStream inputXmlStream = null;
		try {
			// Returns null only when the UTF-8 encoding is unavailable.
			inputXmlStream = new ByteArrayInputStream(xmlStr.getBytes("UTF-8"));
		}
		catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return inputXmlStream;

	}

	/**
	 * Takes the domain url, reads the json from it and parses it into the
	 * domain list; falls back to the locally saved file when the download fails
	 * 
	 * @param strDomain
	 *           url address of domain.jason file
	 * @return list of {@link DomailCls} objects with all properties of domain
	 */
	public ArrayList<DomailCls> parseDomain(String strDomain) {
		// Stays null when neither the download nor a cached file yields a list.
		ArrayList<DomailCls> list_Domain = null;
		try {
			URL _url = new URL(strDomain);
			URLConnection _urlCon = _url.openConnection();
			// This is a process-wide system property, so it also affects every later connection in
			// the app.
			System.setProperty("http.keepAlive", "false");
			_urlCon.connect();

			// add all json lines to string
			String _result = convertStreamToString(_urlCon.getInputStream());

			// The downloaded text is saved as "Domain.json" before parsing, and is parsed only
			// when that save succeeds.
			bIsDownloaded = CopyXmlFileFromServer("Domain.json", getStreamFromString(_result));

			if (bIsDownloaded) {
				GsonBuilder gsonb1 = new GsonBuilder();
				// Dates are read in the form "M/d/yy hh:mm a", e.g. "3/7/15 02:30 PM".
				gsonb1.setDateFormat("M/d/yy hh:mm a");
				Gson gson1 = gsonb1.create();
				AppDomainContainer container = gson1.fromJson(_result,
					AppDomainContainer.class);
				list_Domain = container.getDomain_List();
			}
			else {
				// The fallback file is named by strDomain's last path segment with its
				// extension, as saved above.
				String filename = strDomain.substring(strDomain.lastIndexOf("/") + 1,
					strDomain.length());
				
				File folder = new File(
					Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/" + strDirectory + "/" + filename);
				if (folder.exists()) {
					InputStream inputStream;
					// try to parse file
					inputStream = new FileInputStream(folder);
					String strJsonGson = null;
					strJsonGson = convertStreamToString(inputStream);
					GsonBuilder gsonb1 = new GsonBuilder();
					gsonb1.setDateFormat("M/d/yy hh:mm a");
					Gson gson1 = gsonb1.create();
					AppDomainContainer container = gson1.fromJson(strJsonGson,
						AppDomainContainer.class);
					list_Domain = container.getDomain_List();
		
				}
			}
		}
		catch (Exception e) {
			// Any exception, including a JSON parse failure, lands here and retries from the
			// cached file.
			bIsDownloaded = false;
			MyLog.d("ParserCls", "CONNECTION ERROR");
			String filename = strDomain.substring(strDomain.lastIndexOf("/") + 1,
				strDomain.length());
			
			File folder = new File(
				Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/" + strDirectory + "/" + filename);

			if (folder.exists()) {
				InputStream inputStream = null;
				// try to parse file
				try {
					inputStream = new FileInputStream(folder);
				}
				catch (FileNotFoundException e1) {

					e1.printStackTrace();
				}

				String strJsonGson;

				strJsonGson = convertStreamToString(inputStream);

				GsonBuilder gsonb1 = new GsonBuilder();
				gsonb1.setDateFormat("M/d/yy hh:mm a");
				Gson gson1 = gsonb1.create();
				AppDomainContainer container = gson1.fromJson(strJsonGson, AppDomainContainer.class);
				list_Domain = container.getDomain_List();
			}

		}

		return list_Domain;
	}

	/**
	 * Setter for the directory name
	 * 
	 * @param strDirectory
	 *           directory in the external storage
	 */
	public void setStrDirectory(String strDirectory) {
		this.strDirectory = strDirectory;

	}
}
