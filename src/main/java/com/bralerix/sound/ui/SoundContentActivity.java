package com.bralerix.sound.ui;

import androidx.lifecycle.MutableLiveData;

import app.observers.LiveDataObserver;

import base.BindingActivity;

import com.bralerix.request.RequestManager;
import com.bralerix.service.PackThemeDownloadService;

import databinding.SoundContentBinding;

import java.io.File;

/**
 * A theme's sound pack (extra "key_package_name"): downloads it from the server to files/sounds on
 * open and shows the progress.
 */
public final class SoundContentActivity extends BindingActivity<SoundContentBinding> {

    /** Download progress of the sound pack, 0 to 100. */
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    @Override
    public final String getPageName() {
        return "SoundContentActivity";
    }

    @Override
    public final SoundContentBinding createBinding() {
        return SoundContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void bindViews() {
        progress.observe(this, new LiveDataObserver(this, 0));
        String packageName = getIntent().getStringExtra("key_package_name");
        String url = RequestManager.getInstance().baseUrl + "sounds/" + packageName + ".pack";
        File pack = new File(getFilesDir(), "sounds/" + packageName + ".pack");
        new Thread(() -> PackThemeDownloadService.download(url, pack, progress::postValue)).start();
    }
}
