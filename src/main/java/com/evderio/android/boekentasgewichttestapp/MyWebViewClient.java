package com.evderio.android.boekentasgewichttestapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {
	
	// prevent URL to load in WebView
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	
    	boolean bUrlPrevent;
    	
    	// the link points to MY internal web address -> stay in this webview
    	if (Uri.parse(url).getHost() != null &&
    	    Uri.parse(url).getHost().equals(view.getContext().getString(R.string.myhostname))) {
    	
    	// but override loading if it's a PDF link
    		bUrlPrevent = false;
    		if (Uri.parse(url).getPath().endsWith(".pdf")) {
        	   bUrlPrevent = true;
    		}
    	}
    	else {
    		
    		// Any other host, or a URL with no host, opens outside the app.
    		bUrlPrevent = true;
    	}
    	
      // ... so start the browser app
      
      if (bUrlPrevent) {	
           // start normal browser app 
           Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
                   Uri.parse(url));
          
           try {
               view.getContext().startActivity(launchBrowser);
           } catch (ActivityNotFoundException e) {
               // no app opens this link
           }
           
           // True tells the WebView not to load the URL itself.
           return true;
       } 
       else {
           // False lets the WebView load the page in place.
           return false;
       }
    }
}
