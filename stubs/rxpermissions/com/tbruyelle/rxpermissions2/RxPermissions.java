/*
 * Stand-in for RxPermissions, written for this app from its calls.
 * Asks the platform: permissions already granted (checkSelfPermission) are answered at once;
 * the rest are requested through the activity (requestPermissions, by a headless fragment that
 * receives onRequestPermissionsResult), and the combined answer is emitted when it arrives.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * One Permission for all the names: granted only if every one is, rationale if any denied one
     * has one.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        final String names = TextUtils.join(", ", permissions);
        if (missing.isEmpty()) {
            return Observable.just(new Permission(names, true, false));
        }
        final PublishSubject<Permission> subject = PublishSubject.create();
        return subject.doOnSubscribe(d -> requestFragment().request(new Request(missing.toArray(new String[0]), names, subject)));
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    static class Request {
        final String[] permissions;
        final String names;
        final PublishSubject<Permission> subject;

        Request(String[] permissions, String names, PublishSubject<Permission> subject) {
            this.permissions = permissions;
            this.names = names;
            this.subject = subject;
        }
    }

    /** Sends the requests once it is attached and receives the platform's answers. */
    public static class RequestFragment extends Fragment {

        private final List<Request> unsent = new ArrayList<>();
        private final SparseArray<Request> sent = new SparseArray<>();
        private int nextCode = 1;

        void request(Request request) {
            unsent.add(request);
            if (isAdded()) {
                sendAll();
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            sendAll();
        }

        private void sendAll() {
            for (Request request : unsent) {
                int code = nextCode++ & 0xff;
                sent.put(code, request);
                requestPermissions(request.permissions, code);
            }
            unsent.clear();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Request request = sent.get(requestCode);
            if (request == null) {
                return;
            }
            sent.remove(requestCode);
            boolean granted = grantResults.length == permissions.length;
            boolean rationale = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            request.subject.onNext(new Permission(request.names, granted, rationale));
            request.subject.onComplete();
        }
    }
}
