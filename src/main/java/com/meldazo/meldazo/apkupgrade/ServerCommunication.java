/*
 * Checks a server-side version code and downloads an APK over HTTP into the external storage
 * download folder. The two static methods run independently. Each one turns off HTTP keep-alive,
 * sets timeouts, asks for an uncompressed body, and logs exceptions under a shared tag. Each
 * returns null when it fails.
 */
package com.meldazo.meldazo.apkupgrade;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class ServerCommunication {
	
	
	public static String LOG_TAG = "APKUpgrade";
	public static String getVersionCode(){
		
		String vCode = null;
		try{		
		    URL updateURL = new URL("http://www.college.example/apps/versioncode.txt");
		    // This is a JVM-wide system property, so it also affects later connections in the
		    // process.
		    System.setProperty("http.keepAlive", "false");
		    HttpURLConnection conn = (HttpURLConnection)updateURL.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// An empty Accept-Encoding asks for the body without compression, so the bytes read
			// are the file as stored.
			conn.setRequestProperty("Accept-Encoding", "");
		    InputStream is = conn.getInputStream();
		    
		    Scanner s = new Scanner(is);
		    
		    String readCode = "";
		    
		    // Only the first whitespace-delimited token is kept. For example, a body of "42\n"
		    // yields "42".
		    if(s.hasNext())  readCode = s.next();
		    	
		    
		    is.close(); 
		   		    
		    if(readCode != "")  {
		    	
		    	vCode = readCode;
		    	Log.d (LOG_TAG,"Version code: " + vCode);
				
		    }
		    
		    is.close();
			}
		    catch (Exception e){
		    	Log.d(LOG_TAG, String.valueOf(e.getMessage()));
			}		
		
		// This is null when the connection or the read throws.
		return vCode;
					
	}
	
	
	public static String downloadAPK(){
 		
	    String PATH = Environment.getExternalStorageDirectory() + "/download/";
	    String apkNameonSDCard = "dream.apk";
	    boolean vStatus = false;
	    FileOutputStream fos = null;
	    InputStream is = null;
	   
	    try{		
	    	File file = new File(PATH);
	    	file.mkdirs();
	       
	        File outputFile = new File(file, apkNameonSDCard);
	        if(outputFile.exists()){
		       	outputFile.delete();
		       }
		       	
		       fos = new FileOutputStream(outputFile);
		       URL u = new URL("http://college.example/apps/app.apk");
		       System.setProperty("http.keepAlive", "false");
		       HttpURLConnection c = (HttpURLConnection)u.openConnection();
		       c.setConnectTimeout(20000);
		       c.setReadTimeout(20000);
		       c.setRequestProperty("Accept-Encoding", "");
		       is = c.getInputStream();
	
		       byte[] buffer = new byte[1024];
		       int len1 = 0;
		       while ((len1 = is.read(buffer)) != -1) {
		          fos.write(buffer, 0, len1);
		          // The flag is set only once at least one byte has been written, so an empty
		          // response returns null without any exception.
		          vStatus = true;
		       	}
		       fos.close();
		       is.close();  
	       
	    }
	    catch (Exception e){
	    	vStatus = false;
	    	Log.d(LOG_TAG, String.valueOf(e.getMessage()));
		}
	    finally{
	    	try{
	    		if(fos != null) fos.close();
	    		if(is != null) is.close();
	    	}
	    	catch (Exception e){}
	    }
	   
	   return vStatus? PATH + "/" + apkNameonSDCard : null;
  }
	
	

	
}
