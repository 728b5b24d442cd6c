package com.vm.mobilecallertracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

/**
 * Launch gate that opens MainActivty when a network is connected or when the stored flag is set, and
 * otherwise shows a dialog.
 */
public class connnchk extends Activity {
	Context CONTEXT;
	TextView aa;
	boolean connected;
	boolean firstis;



	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		CONTEXT = this;
		setContentView(R.layout.conn);
		

		connected = isNetworkAvailable(CONTEXT);
		SharedPreferences prefs = getSharedPreferences("X", MODE_PRIVATE);
		// The default is the field's current value, which is false on a new instance, so a missing
		// key reads as false.
		firstis = prefs.getBoolean("firstis", firstis);
		Log.d("firstis", "0000000000000  =  "+firstis);
		// Connected and flag not set: store false under the same key, then open MainActivty and close
		// this screen.
		if (connected && !firstis) {
			//IF DEVICE IS CONNECTED TO INTERNET GO TO THE FIRST SCREEN
			
			SharedPreferences.Editor editor1 = prefs.edit();
			firstis = false;
			editor1.putBoolean("firstis", firstis);
			editor1.commit();
			firstis = false;
			Log.d("firstis", "1111111111111111  =  "+firstis);

			Intent intent = new Intent(connnchk.this, MainActivty.class);
			startActivity(intent);
			finish();
		} else {
			
			// The flag is read again from the same file. When it is set, MainActivty opens even with no
			// network.
			firstis = prefs.getBoolean("firstis", firstis);
			Log.d("firstis", "222222222222222222  =  "+firstis);
			if (firstis) {
				Intent intent = new Intent(connnchk.this, MainActivty.class);
				startActivity(intent);
				finish();
			} else {
				Show();
			}
		}

	}

	

	//METHOD FOR SHOWING THE POPUP ALERT ASKING TO CONNECT TO INTERNET
	public void Show() {

		// ALERT DIALOG STARTED
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CONTEXT);
		// TITLE FOR POP UP ALERT
		alertDialogBuilder.setTitle("Please connect to internet");
		// The dialog cannot be cancelled, so Okey is the only way out, and it closes this screen.
		alertDialogBuilder.setCancelable(false).setPositiveButton("Okey", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// IF CLICK ON OKEY CLOSE THIS SCREEN
				finish();
			}
		});
		alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	

	//METHOD FOR CHECKING WHETHER CONNECTED TO INTERNET
	public static boolean isNetworkAvailable(Context c) {
		// Logs every network's state. Returns true on the first one that is CONNECTED, and false
		// if the service or the list is null.
		ConnectivityManager m = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (m != null) {
			NetworkInfo[] infos = m.getAllNetworkInfo();
			if (infos != null)
				for (int i = 0; i < infos.length; i++) {
					Log.i("Class", infos[i].getState().toString());
					if (infos[i].getState() == NetworkInfo.State.CONNECTED) return true;
				}
		}
		return false;
	}

}
