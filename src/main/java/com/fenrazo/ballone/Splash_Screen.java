/*
 * Shows a full-screen splash layout, waits five seconds on a background thread, then opens
 * MainActivity in a fresh task that replaces this one.
 */
package com.fenrazo.ballone;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class Splash_Screen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // requestWindowFeature only works before setContentView, so the fullscreen setup must run
       // first.
       getFullscreen();
       setContentView(R.layout.activity_splash_screen);
       changeActivity();
    }
    private void getFullscreen(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void changeActivity(){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeping on a worker thread keeps the UI thread free to draw the splash.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    Intent intent = new Intent(Splash_Screen.this,MainActivity.class);
                    // CLEAR_TASK with NEW_TASK drops the splash from the back stack, so Back
                    // cannot return to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Not once the user has left this splash with Back, or it was made anew.
                    if (!isFinishing() && !isDestroyed()) {
                        startActivity(intent);
                    }
                }
            }
        });
        thread.start();
    }
}
