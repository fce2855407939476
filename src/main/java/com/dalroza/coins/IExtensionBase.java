/*
 * Declares the Android lifecycle, input, menu, dialog, activity-result and permission callbacks
 * that an extension receives. IAdExt and ISocial both extend it, so their implementers must handle
 * these callbacks too.
 */
package com.dalroza.coins;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

public interface IExtensionBase {
	void onStart();
	void onPause();
	void onRestart();
	void onResume();
	void onDestroy();
	void onStop();
	
	/**
	 * These signatures match the Activity and View methods of the same names, so a host can
	 * forward each call directly.
	 */
	boolean onKeyLongPress(int keyCode, KeyEvent event);
	boolean onGenericMotionEvent(MotionEvent event);
	boolean onTouchEvent(MotionEvent event);
	
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onConfigurationChanged(Configuration newConfig);
	Dialog onCreateDialog(int id);
	boolean onCreateOptionsMenu(Menu menu);
	boolean onKeyDown(int keyCode, KeyEvent event);
	boolean onKeyUp(int keyCode, KeyEvent event);
	boolean performClick();
	boolean onOptionsItemSelected(MenuItem item);
	/**
	 * The permission names and grant results arrive as parallel arrays, tagged by the request
	 * code.
	 */
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	
	void onWindowFocusChanged(boolean hasFocus);
	boolean dispatchKeyEvent(KeyEvent event);
	boolean dispatchGenericMotionEvent(MotionEvent ev);
}
