/*
 * Stand-in for the game engine's base class of extensions, which is not rebuilt here: every member
 * is an empty default that an extension overrides.
 */
package com.dalroza.coins;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

public class RunnerSocial implements ISocial {
    public void Init() {}
    public void Login() {}
    public void Logout() {}
    public void Event(String name) {}
    public void PostScore(String leaderboardId, int score) {}
    public void LoadLeaderboard(String leaderboardId, int filter, int start, int count) {}
    public void GetInfo(String userId) {}
    public void LoadPic(String userId) {}
    public void LoadFriends() {}
    public void Show(int type, String id, int option) {}

    public void onStart() {}
    public void onPause() {}
    public void onRestart() {}
    public void onResume() {}
    public void onDestroy() {}
    public void onStop() {}
    public boolean onKeyLongPress(int keyCode, KeyEvent event) { return false; }
    public boolean onGenericMotionEvent(MotionEvent event) { return false; }
    public boolean onTouchEvent(MotionEvent event) { return false; }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onConfigurationChanged(Configuration newConfig) {}
    public Dialog onCreateDialog(int id) { return null; }
    public boolean onCreateOptionsMenu(Menu menu) { return false; }
    public boolean onKeyDown(int keyCode, KeyEvent event) { return false; }
    public boolean onKeyUp(int keyCode, KeyEvent event) { return false; }
    public boolean performClick() { return false; }
    public boolean onOptionsItemSelected(MenuItem item) { return false; }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
    public void onWindowFocusChanged(boolean hasFocus) {}
    public boolean dispatchKeyEvent(KeyEvent event) { return false; }
    public boolean dispatchGenericMotionEvent(MotionEvent ev) { return false; }
}
