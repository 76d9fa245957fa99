/*
 * Shows a title-less WebView that loads the web app address from string resources with JavaScript
 * on. Link handling goes through MyWebViewClient, and the hardware back key steps back through the
 * page history before falling through to the default behaviour.
 */
package com.evderio.android.boekentasgewichttestapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;

public class MainActivity extends Activity {
	
	WebView myWebView;
	
	
	    @SuppressLint("SetJavaScriptEnabled")
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // This must come before setContentView, because Android rejects feature requests once
	        // content is set.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.activity_main);


	        
	     
	        myWebView = findViewById(R.id.mywebviewbrowser);
	        myWebView.getSettings().setJavaScriptEnabled(true);
	        // The client keeps links on the configured host inside this view and hands other hosts
	        // and PDF links to an outside app.
	        myWebView.setWebViewClient(new MyWebViewClient());
	        myWebView.loadUrl(getString(R.string.mywebappurl));
	    }
	    
	 // detect back-button pressed (hardware key in user's phone!)
	    	    
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    	boolean bStatus;
	    	
	    	// not back-button pressed : do something else
	    	if (keyCode != KeyEvent.KEYCODE_BACK) {
	    		
	    		bStatus = super.onKeyDown(keyCode, event);
	    		
	    	 // back button was pressed 	
	    	} else {  	    		
	    	
	    	if (myWebView.canGoBack()) {
	    		myWebView.goBack();
	    		
	    		// Returning true consumes the key, so the activity stays open.
	    		bStatus = true;
	    	}
	    	
	    	else {
	    		// With no history left, the default back handling applies, which normally closes
	    		// the activity.
	    		bStatus = super.onKeyDown(keyCode, event);
	    	}
	    	}
	    	return bStatus;

	    }
	    

}
