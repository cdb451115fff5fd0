/*
 * Shows a banner ad in its own fragment: the layout is inflated in onCreateView, the banner inside
 * it is found and loaded once the host activity exists, and the banner's pause, resume and destroy
 * follow the fragment's lifecycle.
 */
package com.talmetia.templates.shaker.shaker.ads;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soundbuttons.UZIsubmachinegun.R;

public class AdMobFragment extends Fragment {

	private AdView adView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// getView() returns the layout built in onCreateView, so this lookup only works after that
		// call.
		adView = (AdView) getView().findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container
		// itself.
		return inflater.inflate(R.layout.fragment_ad, container, false);
	}

	@Override
    public void onDestroy() {
        // adView stays null if the fragment is torn down before onActivityCreated ran, hence the
        // same check in onPause and onResume.
        if (adView != null) {
        	adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
        	adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
        	adView.resume();
        }
    }



}
