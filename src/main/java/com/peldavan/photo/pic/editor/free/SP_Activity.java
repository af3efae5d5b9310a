package com.peldavan.photo.pic.editor.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SP_Activity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
        SplashThread st = new SplashThread();
        st.start();	
	}

	// Shows the splash for three seconds, then opens the start screen.
	class SplashThread extends Thread {
		@Override
		public void run() {

			try {
		        sleep(3000);

			} catch (InterruptedException ex) {
				ex.printStackTrace();
			} finally{

		           // Runs in finally, so the start screen opens even if the sleep is interrupted,
		           // unless the splash was left meanwhile (onPause finishes it).
		           if (!isFinishing()) {
		               startActivity(new Intent(SP_Activity.this, Activity_Start.class));
		           }
		           finish();
			}
		}

	}

	/**
	 * Finishing on pause keeps the splash out of the back stack.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}
}
