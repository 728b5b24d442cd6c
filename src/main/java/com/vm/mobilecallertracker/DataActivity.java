/*
 * Shows where a mobile number is registered and offers a button to open a map of that place.
 * onCreate builds the views and a bottom banner ad. When a network is available, it strips any
 * leading "+" prefix from the launching intent's "mynumber" extra and passes the rest to
 * comparestates. comparestates fills the state, operator and service fields from a string-array
 * resource, stores the map data and reveals the track button on a match. Tapping the button starts
 * Mapnew when a permission check passes; otherwise it requests a permission with code 2, and
 * onRequestPermissionsResult starts Mapnew once that is granted.
 */
package com.vm.mobilecallertracker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DataActivity extends Activity {

    private AdView adView;
    TextView txtLocation, tv_state, tv_provider, tv_service;
    ImageView starttrack;
    /**
     * Used by the click listener, where "this" would mean the listener, for the permission check.
     */
    final Context context = this;
    AdRequest adRequest;
    /**
     * Static, so the last matched coordinates are shared by every instance and outlive the
     * activity; they stay null until comparestates finds a match.
     */
    public static String lati;
    public static String longi;
    /**
     * Map caption and destination state; both stay null until a series matches, and only a match
     * makes the track button visible.
     */
    String locdata;
    String locplace;

    @Override
    public void onCreate(Bundle mServiceIntent) {
        super.onCreate(mServiceIntent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.main);
        txtLocation = findViewById(R.id.txt_mobile_no);

        tv_state = findViewById(R.id.txt_state);
        tv_provider = findViewById(R.id.txt_provider);
        tv_service = findViewById(R.id.txt_service);
        starttrack = findViewById(R.id.starttrack);

        // Kept hidden until comparestates finds the series, so the map can't be opened with null
        // coordinates.
        starttrack.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new ToastAdListener(this));
        LinearLayout layout = findViewById(R.id.rootViewGroupBottom);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(adView, params);
        adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("A7C5ED78B41E1B2AEC42F70F77D9592C") // Test
                .build();

        adView.loadAd(adRequest);

        starttrack.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                int permissionCheck = ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // Not granted: ask with request code 2, which onRequestPermissionsResult matches
                // to start the map once the user answers.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    int REQUEST_CODE_PERMISSION_LOCATION = 2;
                    ActivityCompat.requestPermissions(DataActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            REQUEST_CODE_PERMISSION_LOCATION);

                } else {
                    // Same extras as in onRequestPermissionsResult; keep both in step.
                    Intent in = new Intent(DataActivity.this, Mapnew.class);
                    in.putExtra("content", locdata);
                    in.putExtra("loni", longi);
                    in.putExtra("lati", lati);
                    in.putExtra("From", "India");
                    in.putExtra("tocity", locplace);
                    DataActivity.this.startActivity(in);
                }
            }
        });

        // Without a network the number is never looked up, so the fields keep their layout text
        // and the track button stays hidden.
        if (connnchk.isNetworkAvailable(this)) {
            String num = getIntent().getStringExtra("mynumber");
            String mobileNumber;

            // Drop the "+" and the two-digit country code
            if (num.contains("+")) {
                // For example "+919812345678" becomes "9812345678"; exactly three characters are
                // cut whatever follows the "+".
                mobileNumber = num.substring(3, num.length());
                Log.d(getClass().getName(), "num==========  " + num);
            } else {
                mobileNumber = num;
            }
            comparestates(mobileNumber);
        } else {
            Toast.makeText(DataActivity.this,
                    "Please Connect to the Internet", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Looks the number's first four digits (its mobile series) up in the series table and shows its
     * state, operator and service, keeping the state and its capital's coordinates for the map. A
     * series not in the table says so and leaves the track button hidden.
     */
    public void comparestates(String mobileNumber) {
        txtLocation.setText(mobileNumber);
        for (String row : getResources().getStringArray(R.array.series)) {
            // Each row holds series, state, operator, service, latitude and longitude split on
            // commas, so no field may contain a comma. Rows are tried in order and the first whose
            // series is a prefix of the number wins, so a row with series 98 placed earlier would
            // take 9812345678 before a later 9812 row.
            String[] fields = row.split(",");
            if (mobileNumber.startsWith(fields[0])) {
                tv_state.setText(fields[1]);
                tv_provider.setText(fields[2]);
                tv_service.setText(fields[3]);
                locplace = fields[1];
                locdata = mobileNumber + "\n" + fields[2] + ", " + fields[1];
                lati = fields[4];
                longi = fields[5];
                starttrack.setVisibility(View.VISIBLE);
                return;
            }
        }
        // No match leaves locdata, locplace, lati and longi with whatever they held before.
        tv_state.setText("Series not found");
        tv_provider.setText("Not found");
        tv_service.setText("Not found");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // An empty result array means the request was interrupted; it is handled like a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent in = new Intent(DataActivity.this, Mapnew.class);
                    in.putExtra("content", locdata);
                    in.putExtra("loni", longi);
                    in.putExtra("lati", lati);
                    in.putExtra("From", "India");
                    in.putExtra("tocity", locplace);
                    DataActivity.this.startActivity(in);

                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdView.
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity's own pause, and in onDestroy it is likewise
        // destroyed before super.
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

}
