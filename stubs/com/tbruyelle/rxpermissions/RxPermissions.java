/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions, the old getInstance(Activity) API),
 * which no registry here serves. request(...) emits whether every permission is granted, through
 * Android's own permission check and, for those not yet granted, Android's permission request.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
	private static final int REQUEST_CODE = 42;
	private final Activity activity;

	private RxPermissions(Activity activity) {
		this.activity = activity;
	}

	public static RxPermissions getInstance(Activity activity) {
		return new RxPermissions(activity);
	}

	public Observable<Boolean> request(String... permissions) {
		boolean granted = true;
		for (String permission : permissions) {
			// This stub always calls checkSelfPermission, which exists only from Android 6.0;
			// RxPermissions counts every permission as granted below that version and never asks.
			granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		}
		if (granted) {
			return Observable.just(true);
		}
		RequestFragment fragment = new RequestFragment();
		activity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.class.getName()).commitNow();
		fragment.requestPermissions(permissions, REQUEST_CODE);
		return fragment.result;
	}

	/**
	 * A headless fragment that receives the answer to the request.
	 */
	public static class RequestFragment extends Fragment {
		final PublishSubject<Boolean> result = PublishSubject.create();

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			boolean granted = grantResults.length > 0;
			for (int grantResult : grantResults) {
				granted &= grantResult == PackageManager.PERMISSION_GRANTED;
			}
			result.onNext(granted);
			result.onCompleted();
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}
}
